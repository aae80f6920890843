// A stand-in for Firebase Remote Config's config update (the keys that changed), not the real SDK.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}

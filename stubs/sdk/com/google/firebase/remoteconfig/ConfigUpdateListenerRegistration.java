// A stand-in for Firebase Remote Config's listener registration, not the real SDK.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}

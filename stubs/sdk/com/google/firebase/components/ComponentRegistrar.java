// Stand-in for Firebase's ComponentRegistrar (firebase-components is not served): the list of
// components a Firebase library registers. Not the real SDK.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Object> getComponents();
}

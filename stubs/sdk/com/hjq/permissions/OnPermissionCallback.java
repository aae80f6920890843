// A stand-in for XXPermissions' OnPermissionCallback, not the real library: told which of the asked
// permissions were granted (allGranted when all were) and which denied (doNotAskAgain when one of them
// may no longer be asked for).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

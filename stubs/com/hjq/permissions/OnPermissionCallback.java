// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback).
package com.hjq.permissions;

import java.util.List;

/** Result of a permission request. */
public interface OnPermissionCallback {
    /** permissions were granted; allGranted when that is every permission asked for. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions were denied; doNotAskAgain when Android will no longer ask for some of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

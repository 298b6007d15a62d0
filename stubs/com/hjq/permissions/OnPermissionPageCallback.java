// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionPageCallback).
package com.hjq.permissions;

/** Told on return from the settings page whether the permissions are now granted. */
public interface OnPermissionPageCallback {
    void onGranted();

    void onDenied();
}

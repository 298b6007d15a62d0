package com.solravio.jtg.bgt.helper;

import java.util.List;

/**
 * Hands a grant result on to the callback's continuation, onPermissionsGranted(permissions, all).
 */
public final class PermissionCallbacks {

    private PermissionCallbacks() {
    }

    @SuppressWarnings("unchecked")
    public static void notifyPermissionResult(PermissionHelper.PermissionCallback callback, List permissions, boolean all) {
        callback.onPermissionsGranted(permissions, all);
    }
}

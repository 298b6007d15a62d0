package com.solravio.jtg.bgt.helper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.Collections;
import java.util.List;

/**
 * Entry point for runtime permissions: a request goes through XXPermissions with a
 * PermissionRequestHelper as interceptor (explanation popup, confirm dialog, settings dialog).
 */
public final class PermissionHelper {

    /**
     * Result of a request: onGranted(granted, all) when something was granted, onDenied(denied,
     * never) when something was denied. onPermissionsGranted is where screens continue after a grant; unless a
     * screen handles the grant itself, onGranted hands it on there through
     * PermissionCallbacks.notifyPermissionResult.
     */
    public interface PermissionCallback extends OnPermissionCallback {

        @Override
        default void onGranted(List<String> permissions, boolean all) {
            PermissionCallbacks.notifyPermissionResult(this, permissions, all);
        }

        @Override
        default void onDenied(List<String> permissions, boolean never) {
        }

        default void onPermissionsGranted(List<String> permissions, boolean all) {
        }
    }

    private PermissionHelper() {
    }

    public static void requestPermissions(Context context, PermissionRequestHelper helper,
                                          PermissionCallback callback, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)
                .interceptor(helper)
                .request(callback);
    }

    /** Same as requestPermissions. */
    public static void request(Context context, PermissionRequestHelper helper,
                               PermissionCallback callback, String... permissions) {
        requestPermissions(context, helper, callback, permissions);
    }

    /** Same as requestPermissions. */
    public static void requestPermions(Context context, PermissionRequestHelper helper,
                                       PermissionCallback callback, String... permissions) {
        requestPermissions(context, helper, callback, permissions);
    }

    /** A request with the default explanation built from the permissions' names. */
    public static void requestPermissionsSimple(Context context, PermissionCallback callback, String... permissions) {
        requestPermissions(context, new PermissionRequestHelper(), callback, permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    /** The app's system settings page, where permissions can be granted by hand. */
    public static void openPermissionSettings(Activity activity) {
        XXPermissions.startPermissionActivity(activity, Collections.<String>emptyList());
    }

    public static void openPermissionSettingsFromFragment(Fragment fragment) {
        XXPermissions.startPermissionActivity(fragment.requireContext(), Collections.<String>emptyList());
    }
}

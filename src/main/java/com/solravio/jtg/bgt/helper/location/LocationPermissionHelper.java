/*
 * Checks and requests foreground and background location permissions through the project's
 * PermissionHelper and reports the outcome as two booleans. A background request is made only once
 * foreground permission exists. Otherwise it fails at once with a toast. The foreground request
 * uses a rationale given by the caller, or a default text when none is given.
 */
package com.solravio.jtg.bgt.helper.location;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.utils.ToastUtils;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;

import java.util.List;

/**
 * 定位授权
 */
public class LocationPermissionHelper {
    private final Context context;
    /**
     * Null or empty falls back to the default rationale in requestLocationPermission.
     */
    private String rationale;

    public LocationPermissionHelper(Context context) {
        this.context = context;
    }

    public LocationPermissionHelper(Context context, String rationale) {
        this.context = context;
        this.rationale = rationale;
    }

    /**
     * 是否存在后台定位权限
     */
    public boolean hasBackgroundPermission() {
        // Only the background permission is checked, with no foreground check.
        return PermissionHelper.hasPermissions(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * 检查是否存在定位权限（精确定位或者大致定位）
     */
    public boolean hasLocationPermission() {
        // Either fine or coarse location is enough for this check to pass.
        return (PermissionHelper.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionHelper.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    /**
     * 请求后台定位权限
     *
     * @param callback 定位权限回调
     */
    public void requestBackgroundPermission(LocationPermissionCallback callback) {
        // Precondition: foreground permission must already be held, or the callback gets (false,
        // false) after a toast and nothing is requested.
        if (!hasLocationPermission()) {
            ToastUtils.showToast(context, "请先授予前台定位权限");
            callback.onResult(false, false);
            return;
        }
        // Uses PermissionRequestHelper built without arguments, so the rationale field does not
        // apply to background requests.
        PermissionHelper.requestPermissions(context, new PermissionRequestHelper(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean isForce) {
                ToastUtils.showToast(context, "后台定位权限拒绝，退到后台将无法持续定位");
                // Foreground permission was confirmed above, so only the background flag is false.
                callback.onResult(true, false);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                // Reports a fresh permission check, not the granted list; if background access
                // still is not granted, a toast asks for it in settings.
                boolean hasBackgroundPermission = hasBackgroundPermission();
                callback.onResult(true, hasBackgroundPermission);
                if (!hasBackgroundPermission) {
                    ToastUtils.showToast(context, "请在设置中将位置权限设为【始终允许】");
                }
            }
        }, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * 请求定位权限
     */
    public void requestLocationPermission(LocationPermissionCallback callback) {
        // Asks for fine and coarse location together. A partial grant makes all false and is
        // reported as (false, false), even though hasLocationPermission would then be true.
        PermissionHelper.requestPermissions(context, new PermissionRequestHelper(TextUtils.isEmpty(rationale) ?
                "为了帮助您实现定位功能，需要授予精确定位权限" : rationale), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean isForce) {
                callback.onResult(false, false);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                if (all) {
                    // Background permission is not requested here; the current grant is just
                    // checked and passed along.
                    callback.onResult(true, hasBackgroundPermission());
                } else {
                    ToastUtils.showToast(context, "缺少定位权限，无法获取位置");
                    callback.onResult(false, false);
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The first flag is foreground access and the second is background access.
     */
    public interface LocationPermissionCallback {
        void onResult(boolean isHasLocationPermission,
                      boolean isHasBackgroundLocationPermission);
    }
}

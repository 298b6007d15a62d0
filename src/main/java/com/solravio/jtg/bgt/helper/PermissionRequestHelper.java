/*
 * Intercepts permission requests made through the XXPermissions library so that the app's own
 * explanation UI surrounds the system prompt. launchPermissionRequest either starts the request at
 * once and overlays an explanation popup 300 ms later, or first asks the user in a two-button
 * dialog. Results arrive through grantedPermissionRequest and deniedPermissionRequest, and
 * finishPermissionRequest clears the shared requesting flag and closes permissionPopup. A
 * permanent denial can open a settings dialog, which is shown again each time the settings page
 * comes back with permissions still denied.
 */
package com.solravio.jtg.bgt.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import cn.calririo.BaseDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.popup.PermissionInfoPopup;

import java.util.List;

public class PermissionRequestHelper implements com.hjq.permissions.IPermissionInterceptor {
    /**
     * Shared main-thread handler that posts the delayed explanation popup.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public PermissionRequestHelper() {
        this(null);
    }

    public PermissionRequestHelper(@Nullable String permissionText) {
        this.permissionText = permissionText;
    }

    /**
     * Passing false suppresses the go-to-settings dialog after a permanent denial; the other
     * constructors leave it enabled.
     */
    public PermissionRequestHelper(@Nullable String permissionText, boolean showManualAssignHint) {
        this.permissionText = permissionText;
        this.showManualAssignHint = showManualAssignHint;
    }

    /**
     * Created on the first popup and reused afterwards; dismissPopup closes it when the request
     * finishes.
     */
    private PermissionInfoPopup.PermissionInfoPopupBuilder permissionPopup;
    /**
     * Explanation text for the dialog and popup. When null or empty it is filled from the denied
     * permissions on the next request and then kept for later requests on the same instance.
     */
    @Nullable
    private String permissionText;
    /**
     * True from launchPermissionRequest until finishPermissionRequest; the delayed popup checks it
     * so it does not appear after the request has ended.
     */
    private boolean requesting;
    private boolean showManualAssignHint = true;

    /**
     * Cancel in the confirmation dialog reports the still-denied permissions as denied, with the
     * never-ask-again flag false, and no system prompt is shown.
     */
    private static void onDenyClicked(OnPermissionCallback callback, List list, BaseDialog dialog, View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onDenied(list, false);
        }
    }

    /**
     * Confirm hands the full list to the library's fragment with this helper as interceptor, so
     * the result callbacks come back here.
     */
    private void onGrantClicked(Activity activity, List list, OnPermissionCallback callback, BaseDialog dialog, View view) {
        dialog.dismiss();
        PermissionFragment.launch(activity, list, this, callback);
    }

    /**
     * Uses the system's own wording for the background-permission choice on Android 11+, and falls
     * back to a string resource on older versions or when the system returns empty text.
     */
    @NonNull
    private String getBackgroundOptionLabel(Context context) {
        String backgroundDefaultOptionLabel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backgroundDefaultOptionLabel = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }
        if (TextUtils.isEmpty(backgroundDefaultOptionLabel)) {
            backgroundDefaultOptionLabel = context.getString(R.string.common_permission_background_default_option_label);
        }
        return backgroundDefaultOptionLabel;
    }

    /**
     * 通过弹窗等待用户授予权限
     */
    @Override
    public void launchPermissionRequest(@NonNull final Activity activity, @NonNull final List<String> permissions, @Nullable final OnPermissionCallback callback) {
        // Set first so that the delayed popup posted below can tell whether the request is still
        // running.
        requesting = true;
        // Only permissions not yet granted feed the default text and the cancel callback.
        final List<String> denied = com.hjq.permissions.XXPermissions.getDenied(activity, permissions);
        if (TextUtils.isEmpty(this.permissionText)) {
            this.permissionText = describePermissions(activity, denied);
        }

        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        // A direct request is allowed only in portrait, so landscape always goes through the
        // confirmation dialog.
        boolean allowRequest = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        for (String t : permissions) {
            // Normal permissions and special ones already granted do not affect the choice.
            if (!com.hjq.permissions.XXPermissions.isSpecial(t) || com.hjq.permissions.XXPermissions.isGranted(activity, t)) {
                continue;
            }
            // Any ungranted special permission forces the dialog, except MANAGE_EXTERNAL_STORAGE
            // below Android 11; e.g. an ungranted SYSTEM_ALERT_WINDOW switches to the dialog,
            // while a storage-only request on Android 10 starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                    !TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", t)) {
                allowRequest = false;
                break;
            }
        }
        if (allowRequest) {
            PermissionFragment.launch(activity, permissions, this, callback);
            // Delayed by 300 ms; if finishPermissionRequest has run by then, showDelayedPopup
            // skips the popup.
            MAIN_HANDLER.postDelayed(() -> showDelayedPopup(activity, rootView), 300);
        } else {
            // Set as non-cancelable so the user picks a button: cancel reports a denial and grant
            // starts the request.
            new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                    .setTitle("授权提醒")
                    .setContentText(this.permissionText)
                    .setCancelText("取消").setCancelable(false)
                    .setOnClickListener(R.id.tv_cancel, (d, v) -> onDenyClicked(callback, denied, d, v))
                    .setEnsureText("授予")
                    .setOnClickListener(R.id.tv_ensure, (d, v) -> onGrantClicked(activity, permissions, callback, d, v))
                    .show();
        }
    }

    private void showDelayedPopup(Activity activity, ViewGroup rootView) {
        // Skips the popup if the request has already finished or the activity is finishing or
        // destroyed.
        if (!requesting) {
            return;
        }
        if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }
        showPermissionPopup(activity, rootView, permissionText);
    }

    /**
     * 授权结果回调
     *
     * @param activity    Activity对象
     * @param all         是否授权所有权限
     */
    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, @NonNull List<String> grantResult, boolean all, @Nullable OnPermissionCallback callback) {
        // Granted results go only to the caller's callback, with no UI here.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantResult, all);
    }

    /**
     * 请求结束
     *
     * @param activity    Activity对象
     */
    @Override
    public void finishPermissionRequest(@NonNull final Activity activity, @NonNull List<String> permissions, boolean all, @Nullable OnPermissionCallback callback) {
        // Clearing requesting stops a delayed popup that has not shown yet, and dismissPopup
        // closes one already on screen.
        requesting = false;
        dismissPopup();
    }

    /**
     * 拒绝权限
     *
     * @param sign        是否勾选了不再询问的选项
     */
    @Override
    public void deniedPermissionRequest(@NonNull final Activity activity, @NonNull List<String> permissions, @NonNull List<String> deniedResult, boolean sign, @Nullable OnPermissionCallback callback) {
        // The caller is told first and the user then gets a hint; sign true means the user chose
        // not to be asked again.
        if (callback != null) {
            callback.onDenied(deniedResult, sign);
        }
        if (sign) {
            // A lone permanently denied ACCESS_MEDIA_LOCATION gets a toast instead of the settings
            // dialog.
            if (deniedResult.size() == 1 && "android.permission.ACCESS_MEDIA_LOCATION".equals(deniedResult.get(0))) {
                showToast(activity.getString(R.string.common_permission_media_location_hint_fail));
                return;
            }
            if (showManualAssignHint) {
                showSettingsDialog(activity, permissions, deniedResult, callback);
            }
        } else {
            // A single denied background location or body-sensors permission gets a hint naming
            // the system's background option label.
            if (deniedResult.size() == 1) {
                String permission = deniedResult.get(0);
                String label = getBackgroundOptionLabel(activity);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                    showToast(activity.getString(R.string.common_permission_background_location_fail_hint, label));
                    return;
                } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
                    showToast(activity.getString(R.string.common_permission_background_sensors_fail_hint, label));
                    return;
                }
            }
            // 如果没有授予该权限，就弹出一个简短的 Toast 提示
            List<String> labels = PermissionLabels.toPermissionLabels(activity, deniedResult);
            // If no denied permission has a label the generic failure text is used, otherwise the
            // joined labels fill the hint.
            showToast(labels.isEmpty() ? activity.getString(R.string.common_permission_fail_hint) : activity.getString(R.string.common_permission_fail_assign_hint, PermissionLabels.joinLabels(activity, labels)));
        }
    }

    /**
     * Overridable hook for the default explanation text; by default it is the same joined label
     * sentence used elsewhere.
     */
    protected String describePermissions(Context context, @NonNull List<String> deniedResult) {
        return PermissionLabels.describePermissions(context, deniedResult);
    }

    /**
     * Does nothing when no popup was ever created or it is already closed.
     */
    private void dismissPopup() {
        if (permissionPopup == null) {
            return;
        }
        if (!permissionPopup.isShowing()) {
            return;
        }
        permissionPopup.dismiss();
    }

    /**
     * Opens the settings page for the denied permissions. On success the callback gets the whole
     * original list with all set to true; on failure the denied set is recomputed from the
     * original list and the settings dialog is shown again.
     */
    private void requestPermissionsAgain(final Activity activity, final List<String> deniedPermissions, final OnPermissionCallback callback, final List<String> permissions, BaseDialog dialog, View view) {
        dialog.dismiss();
        com.hjq.permissions.XXPermissions.startPermissionActivity(activity, deniedPermissions, new com.hjq.permissions.OnPermissionPageCallback() {

            @Override
            public void onGranted() {
                if (callback == null) {
                    return;
                }
                callback.onGranted(permissions, true);
            }

            @Override
            public void onDenied() {
                List<String> denied = com.hjq.permissions.XXPermissions.getDenied(activity, permissions);

                showSettingsDialog(activity, permissions, denied, callback);
            }
        });
    }

    private void showSettingsDialog(final Activity activity, List<String> permissions, List<String> denied, OnPermissionCallback callback) {
        // Returns without showing anything when the activity is null, finishing or destroyed.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }

        String message = null;
        // A single background location or sensors denial names the system's background option,
        // other labelled denials list their labels, and denials without any label get a generic
        // text.
        List<String> labels = PermissionLabels.toPermissionLabels(activity, denied);
        if (!labels.isEmpty()) {
            if (denied.size() == 1) {
                String permission = denied.get(0);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                    message = activity.getString(R.string.common_permission_manual_assign_fail_background_location_hint, getBackgroundOptionLabel(activity));
                } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
                    message = activity.getString(R.string.common_permission_manual_assign_fail_background_sensors_hint, getBackgroundOptionLabel(activity));
                }
            }

            if (TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.common_permission_manual_assign_fail_hint, PermissionLabels.joinLabels(activity, labels));
            }
        } else {
            message = activity.getString(R.string.common_permission_manual_fail_hint);
        }
        // The only button leads to settings through requestPermissionsAgain, passing the same
        // denied and original lists.
        new SingleButtonDialogs.SingleButtonBuilder(activity)
                .setTitle(activity.getString(R.string.common_permission_alert))
                .setContentText(message)
                .setEnsureText(activity.getString(R.string.common_permission_goto_setting_page))
                .setOnClickListener(R.id.tv_ensure, (d, v) -> requestPermissionsAgain(activity, denied, callback, permissions, d, v))
                .show();
    }

    private void showPermissionPopup(Activity activity, ViewGroup rootView, String text) {
        // The builder is created once per helper, with the activity of the first popup.
        if (permissionPopup == null) {
            permissionPopup = new PermissionInfoPopup.PermissionInfoPopupBuilder(activity);
        }
        permissionPopup.setTitle("权限说明")
                .setContent(text)
                .show(rootView);
    }

    private void showToast(String message) {
        ToastUtils.show(message);
    }
}

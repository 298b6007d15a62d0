// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions).
package com.hjq.permissions;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Asks Android for runtime permissions (and opens the settings page of special ones). */
public final class XXPermissions {

    static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        return permission(permissions.toArray(new String[0]));
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Reports at once when everything is granted, else runs the request through the interceptor. */
    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor steps = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        Activity activity = findActivity(context);
        if (isGranted(context, permissions)) {
            steps.grantedPermissionRequest(activity, permissions, permissions, true, callback);
            steps.finishPermissionRequest(activity, permissions, true, callback);
            return;
        }
        if (activity == null) {
            throw new IllegalArgumentException("a permission request needs an Activity context");
        }
        steps.launchPermissionRequest(activity, permissions, callback);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Permissions granted on a settings page rather than through the system dialog. */
    public static boolean isSpecial(String permission) {
        switch (permission) {
            case MANAGE_EXTERNAL_STORAGE:
            case NOTIFICATION_SERVICE:
            case "android.permission.SYSTEM_ALERT_WINDOW":
            case "android.permission.REQUEST_INSTALL_PACKAGES":
            case "android.permission.WRITE_SETTINGS":
            case "android.permission.ACCESS_NOTIFICATION_POLICY":
            case "android.permission.SCHEDULE_EXACT_ALARM":
                return true;
            default:
                return false;
        }
    }

    /** The SDK level a permission first exists at; on older ones it counts as granted. */
    private static int introducedIn(String permission) {
        switch (permission) {
            case "android.permission.POST_NOTIFICATIONS":
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VIDEO":
            case "android.permission.READ_MEDIA_AUDIO":
            case "android.permission.BODY_SENSORS_BACKGROUND":
            case "android.permission.NEARBY_WIFI_DEVICES":
                return Build.VERSION_CODES.TIRAMISU;
            case "android.permission.BLUETOOTH_SCAN":
            case "android.permission.BLUETOOTH_CONNECT":
            case "android.permission.BLUETOOTH_ADVERTISE":
            case "android.permission.SCHEDULE_EXACT_ALARM":
                return Build.VERSION_CODES.S;
            case MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION_CODES.R;
            case "android.permission.ACCESS_BACKGROUND_LOCATION":
            case "android.permission.ACCESS_MEDIA_LOCATION":
            case "android.permission.ACTIVITY_RECOGNITION":
                return Build.VERSION_CODES.Q;
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                return Build.VERSION_CODES.O;
            default:
                return 1;
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < introducedIn(permission)) {
            return true;
        }
        switch (permission) {
            case MANAGE_EXTERNAL_STORAGE:
                return Environment.isExternalStorageManager();
            case NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case "android.permission.SYSTEM_ALERT_WINDOW":
                return Settings.canDrawOverlays(context);
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                return context.getPackageManager().canRequestPackageInstalls();
            case "android.permission.WRITE_SETTINGS":
                return Settings.System.canWrite(context);
            case "android.permission.ACCESS_NOTIFICATION_POLICY":
                return context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted();
            case "android.permission.SCHEDULE_EXACT_ALARM":
                return context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** Those of permissions that are not granted. */
    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static List<String> getDenied(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    /** The settings page where the first of permissions that is not granted can be granted. */
    static Intent settingsIntent(Context context, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        for (String permission : permissions) {
            if (!isSpecial(permission) || isGranted(context, permission)) {
                continue;
            }
            switch (permission) {
                case MANAGE_EXTERNAL_STORAGE:
                    return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
                case NOTIFICATION_SERVICE:
                    return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                case "android.permission.WRITE_SETTINGS":
                    return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    return new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    return new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, packageUri);
                default:
                    break;
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    /** Opens the settings page for permissions; callback hears on return whether they are granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        PermissionFragment.openSettings(activity, permissions, callback);
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context, permissions);
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

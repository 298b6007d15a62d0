/*
 * Maps Android permission names to user-facing group labels from string resources and joins them
 * into one sentence for dialogs and toasts. toPermissionLabels walks the list once and picks each
 * label by permission, sometimes also by SDK level or by what else is in the list, while
 * appendLabel keeps only the first occurrence of each label. joinLabels then concatenates the
 * labels with the Chinese enumeration comma and falls back to an unknown-permission string when
 * nothing matched. describePermissions chains the two.
 */
package com.solravio.jtg.bgt.helper;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.solravio.jtg.bgt.R;

import java.util.ArrayList;
import java.util.List;

public final class PermissionLabels {

    /**
     * A null list, or a list in which no permission has a label, ends up as the
     * common_permission_unknown text.
     */
    public static String describePermissions(Context context, List<String> permissions) {
        return joinLabels(context, toPermissionLabels(context, permissions));
    }

    /**
     * Never returns null: a null context or permission list yields an empty, mutable list. Output
     * order follows the first permission that produced each label, e.g. [CAMERA, RECORD_AUDIO,
     * CAMERA] gives camera then microphone.
     */
    @NonNull
    public static List<String> toPermissionLabels(Context context, List<String> permissions) {
        List<String> labels = new ArrayList<>();
        if (context == null || permissions == null) {
            return labels;
        }

        for (String permission : permissions) {
            // Switching on a String throws NullPointerException for a null element. Several
            // permissions share one label and appendLabel collapses them, so READ_CONTACTS plus
            // WRITE_CONTACTS shows contacts once.
            switch (permission) {
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    appendLabel(labels, context.getString(R.string.common_permission_calendar));
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // From Android 10 call-log permissions get their own label. On older versions
                    // they use the phone label, which then merges with any phone permission in the
                    // same list.
                    appendLabel(labels, context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? R.string.common_permission_call_logs
                            : R.string.common_permission_phone));
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    appendLabel(labels, context.getString(R.string.common_permission_contacts));
                    break;
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS":
                    appendLabel(labels, context.getString(R.string.common_permission_sms));
                    break;
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // The background-location label is used only on Android 10+ when the list
                    // holds neither fine nor coarse location, that is, for a background-only
                    // request; [FINE, BACKGROUND] yields one plain location label.
                    appendLabel(labels, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                            && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")
                            ? context.getString(R.string.common_permission_location_background)
                            : context.getString(R.string.common_permission_location));
                    break;
                case "android.permission.READ_MEDIA_AUDIO":
                    // Permissions behind a version check add nothing below that version, so on
                    // older devices they can leave the result empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        appendLabel(labels, context.getString(R.string.common_permission_music_and_audio));
                    }
                    break;
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_STATE":
                    appendLabel(labels, context.getString(R.string.common_permission_phone));
                    break;
                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    // Same rule as location: the background sensors label appears only on Android
                    // 13+ when plain BODY_SENSORS is absent from the list.
                    appendLabel(labels, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            && !permissions.contains("android.permission.BODY_SENSORS")
                            ? context.getString(R.string.common_permission_body_sensors_background)
                            : context.getString(R.string.common_permission_body_sensors));
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    // Android 11+ and older versions use different wording for activity
                    // recognition.
                    appendLabel(labels, context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                            ? R.string.common_permission_activity_recognition_api30
                            : R.string.common_permission_activity_recognition_api29));
                    break;
                case "android.permission.CAMERA":
                    appendLabel(labels, context.getString(R.string.common_permission_camera));
                    break;
                case "android.permission.NEARBY_WIFI_DEVICES":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        appendLabel(labels, context.getString(R.string.common_permission_nearby_devices));
                    }
                    break;
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_SCAN":
                    // From Android 12 the Bluetooth permissions share the nearby-devices label
                    // with NEARBY_WIFI_DEVICES, so any mix of them yields a single label.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        appendLabel(labels, context.getString(R.string.common_permission_nearby_devices));
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    appendLabel(labels, context.getString(R.string.common_permission_microphone));
                    break;
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        appendLabel(labels, context.getString(R.string.common_permission_all_file_access));
                    }
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    appendLabel(labels, context.getString(R.string.common_permission_storage));
                    break;
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        appendLabel(labels, context.getString(R.string.common_permission_access_media_location));
                    }
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    appendLabel(labels, context.getString(R.string.common_permission_install_unknown_apps));
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    appendLabel(labels, context.getString(R.string.common_permission_allow_notifications));
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        appendLabel(labels, context.getString(R.string.common_permission_post_notifications));
                    }
                    break;
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        appendLabel(labels, context.getString(R.string.common_permission_image_and_video));
                    }
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    appendLabel(labels, context.getString(R.string.common_permission_alarms_reminders));
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    appendLabel(labels, context.getString(R.string.common_permission_display_over_other_apps));
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    appendLabel(labels, context.getString(R.string.common_permission_ignore_battery_optimize));
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    appendLabel(labels, context.getString(R.string.common_permission_do_not_disturb_access));
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    appendLabel(labels, context.getString(R.string.common_permission_allow_notifications_access));
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    appendLabel(labels, context.getString(R.string.common_permission_apps_with_usage_access));
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    appendLabel(labels, context.getString(R.string.common_permission_picture_in_picture));
                    break;
                case "android.permission.BIND_VPN_SERVICE":
                    appendLabel(labels, context.getString(R.string.common_permission_vpn));
                    break;
                case "android.permission.WRITE_SETTINGS":
                    appendLabel(labels, context.getString(R.string.common_permission_modify_system_settings));
                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                    appendLabel(labels, context.getString(R.string.common_permission_get_installed_apps));
                    break;
                // Unrecognised permissions add no label.
                default:
                    break;
            }
        }
        return labels;
    }

    public static String joinLabels(Context context, List<String> labels) {
        // Null or empty input gives the unknown-permission string rather than an empty sentence.
        if (labels == null || labels.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder builder = new StringBuilder();
        for (String label : labels) {
            // The first label is written bare and each later one is preceded by "、", e.g. [camera,
            // microphone, storage] becomes camera、microphone、storage.
            if (builder.length() == 0) {
                builder.append(label);
                continue;
            }
            builder.append("、").append(label);
        }
        return builder.toString();
    }

    /**
     * Keeps the list free of duplicates with a linear contains check, preserving first-seen order.
     */
    private static void appendLabel(List<String> labels, String label) {
        if (!labels.contains(label)) {
            labels.add(label);
        }
    }
}

/*
 * Registers a notification channel, builds notifications for it, and checks whether the app may
 * post them or sends the user to settings when not. Building an instance requires API 26 and
 * registers the channel at once, with the system NotificationManager fetched lazily and cached.
 * The static helpers need only a Context: notificationSettingsIntent picks the app's notification
 * settings page or falls back to its app details page, and canPostNotifications combines the
 * system switch with the runtime permission.
 */
package com.solravio.jtg.bgt.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.PermissionHelper;

import java.util.List;

import androidx.annotation.RequiresApi;

public class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_ID = "com.solravio.jtg.bgt";
    public static final String CHANNEL_NAME = "管工前台定位";
    private NotificationManager manager;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationHelper(Context base) {
        super(base);
        createChannel();
    }

    /**
     * Counts only activities that match with the default category, which is what startActivity
     * uses for an implicit intent.
     */
    private static boolean canResolve(Context context, Intent intent) {
        final List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !infos.isEmpty();
    }

    private static Intent appDetailsIntent(final Context context) {
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(forPackage(context));
        return intent;
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 返回系统通知设置界面
     */
    public static Intent notificationSettingsIntent(Context context) {
        Intent result = null;
        if (isAtLeastO()) {
            result = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            result.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }

        // Before API 26, or when no activity handles the notification-settings action, the app
        // details page addressed by "package:" plus the package name is used instead.
        if (result == null || !canResolve(context, result))
            result = appDetailsIntent(context);
        return result;
    }

    private static Uri forPackage(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    private static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean canPostNotifications(Context context) {
        // The user's per-app system switch is checked first; the POST_NOTIFICATIONS permission is
        // consulted only when that switch is on.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        return PermissionHelper.hasPermissions(context, android.Manifest.permission.POST_NOTIFICATIONS);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel() {
        // The channel id is the package name; registering an id that already exists does not reset
        // settings the user has changed, so repeating this on each construction keeps them.
        NotificationChannel channel = new NotificationChannel(getPackageName(), CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(Color.GREEN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(String title, String content) {
        // Auto-cancel removes the notification once the user taps it.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
    }
}

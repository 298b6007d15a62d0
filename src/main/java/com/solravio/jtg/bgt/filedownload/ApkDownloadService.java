/*
 * Runs a one-shot APK update download as a started Android service and mirrors its progress in a
 * notification. onStartCommand reads the URL, expected MD5 and version from the intent, deletes
 * older v*.apk files, and builds a DownloadManager, which enqueues the request at once. The
 * DownloadCallback2 listener runs on the main thread: onStart creates the notification, the first
 * onSuccess records the shared DownloadInfo and starts a one-second timer, onCancel installs the
 * file, and onCall clears the notification and stops the service. Fields touched from both the
 * timer thread and the main thread are accessed inside blocks synchronized on the service.
 */
package com.solravio.jtg.bgt.filedownload;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class ApkDownloadService extends Service {
    private static final String TAG = "ApkDownloadService";
    public static final String EXTRA_DOWNLOAD_URL = "download_url";
    public static final String EXTRA_FILE_MD5 = "file_md5";
    public static final String EXTRA_VERSION_NAME = "version_name";
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";

    /**
     * Single notification id used for creation, progress updates and cancellation, so every update
     * replaces the same notification; it is also passed to the receiver as an extra.
     */
    public static final int NOTIFICATION_ID = 136;

    /**
     * Becomes true only when the first onSuccess progress callback arrives, and false again in
     * onCall; while true, new start commands only show a toast, and the timer refreshes the
     * notification only while it is set.
     */
    boolean downloading;

    private String versionName;

    /**
     * The same instance that DownloadCallback fills in as bytes arrive; the timer reads its
     * progress, and it stays null until the first onSuccess.
     */
    @Nullable
    DownloadInfo downloadInfo;
    private DownloadManager downloadManager;
    private String fileMd5;
    private String downloadUrl;
    @Nullable
    NotificationManagerCompat notificationManagerCompat;
    @Nullable
    NotificationCompat.Builder notificationBuilder;
    /**
     * Handle for the one-second interval timer; it is disposed only in onDestroy, which follows
     * the stopSelf call in onCall.
     */
    private Disposable progressDisposable;

    /**
     * Deletes each file in dir whose name starts with v and ends with .apk, except
     * v<currentVersion>.apk. With version 2.1, a leftover v2.0.apk is removed while v2.1.apk and
     * any other files stay. A missing directory or a failed listing leaves everything as is.
     */
    private void deleteOldApks(final File dir, final String currentVersion) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }

        final File[] files = dir.listFiles();
        if (files == null) {
            return;
        }

        final String currentApkName = "v" + currentVersion + ".apk";
        for (File file : files) {
            final String fileName = file.getName();
            // 只处理以v开头且是.apk结尾的文件
            if (fileName.endsWith(".apk") && fileName.startsWith("v") && !fileName.equals(currentApkName)) {
                final boolean deleted = file.delete();
                Log.d(TAG, "清理旧APK：" + file.getAbsolutePath() + (deleted ? "成功" : "失败"));
            }
        }
    }

    private void deleteOldApksForVersion(final String currentVersion) {
        final File dir = getDownloadDir();
        deleteOldApks(dir, currentVersion);
    }

    /**
     * On Android O and above, registers the low-importance channel and returns its id; registering
     * the same id on every download does not create a second channel. Below O there are no
     * channels, so null is returned, which NotificationCompat.Builder ignores there.
     */
    final String createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            final String CHANNEL_ID = "apk_download";
            final NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("应用更新通知");
            notificationManager.createNotificationChannel(channel);
            return CHANNEL_ID;
        }
        return null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable final Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
        // Repeated starts during an active download only tell the user to check the notification
        // for progress.
        if (downloading) {
            // 下载中
            ToastUtils.show("正在下载中，请在通知栏中查看下载进度。");
        } else if (intent != null) {
            downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
            fileMd5 = intent.getStringExtra(EXTRA_FILE_MD5);
            versionName = intent.getStringExtra(EXTRA_VERSION_NAME);
            download();
        }
        // With START_STICKY, the system may restart the service with a null intent after killing
        // it; that case falls through above without starting a download.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the HTTP call and stops the timer so that neither outlives the service.
        if (downloadManager != null) {
            downloadManager.cancel();
        }
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
    }

    private void download() {
        // 无网络时不发起下载
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            ToastUtils.show(R.string.network_error);
            return;
        }
        // Any exception thrown while setting up the download is only printed; the service keeps
        // running in that case.
        try {
            startDownload();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void startDownload() {
        // An empty URL ends the service at once; DownloadManager.Builder would otherwise show a
        // toast and return null for the same case.
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.show("apk下载地址为空");
            stopSelf();
            return;
        }
        // 先清理旧版本APK
        deleteOldApksForVersion(versionName);
        File downloadDir = getDownloadDir();
        if (downloadDir == null) {
            ToastUtils.show("无法获取下载目录");
            return;
        }

        // 根据版本创建唯一的文件名
        String fileName = "v" + versionName + ".apk";
        // The v<version>.apk name is the one deleteOldApks keeps, so a later update's cleanup
        // removes this file once the version changes. An existing file with this name lets
        // DownloadCallback skip the transfer when its MD5 matches.
        File apkFile = new File(downloadDir, fileName);

        // Building the manager enqueues the request immediately; the result is kept only so
        // onDestroy can cancel it.
        downloadManager = new DownloadManager.Builder()
                .setFile(apkFile)
                .setUrl(this.downloadUrl)
                .setMd5(fileMd5)
                .setListener(new DownloadCallback2() {
                    @Override
                    public void onStart() {
                        // DownloadCallback's constructor posts onStart to the main thread before
                        // any other callback, so the builder and manager set here exist by the
                        // time later callbacks use them.
                        String channelId = createNotificationChannel();
                        notificationBuilder = new NotificationCompat.Builder(ApkDownloadService.this, channelId);

                        Intent intent = new Intent(ApkDownloadService.this, ApkDownloadNotificationReceiver.class);
                        intent.putExtra(EXTRA_NOTIFICATION_ID, NOTIFICATION_ID);
                        int flags;
                        // From Android S on, a PendingIntent must declare its mutability, so
                        // FLAG_IMMUTABLE is used there; older versions instead update any existing
                        // PendingIntent with request code 999.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            flags = PendingIntent.FLAG_IMMUTABLE;
                        } else {
                            flags = PendingIntent.FLAG_UPDATE_CURRENT;
                        }
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(ApkDownloadService.this, 999, intent, flags);
                        notificationBuilder.setSmallIcon(R.mipmap.gg_logo)
                                .setContentTitle("应用下载中...")
                                .setContentText("0%")
                                .setContentIntent(pendingIntent)
                                .setProgress(100, 0, false)
                                .setPriority(NotificationCompat.PRIORITY_LOW)
                                .setOnlyAlertOnce(true);
                        notificationManagerCompat = NotificationManagerCompat.from(ApkDownloadService.this);
                        notificationManagerCompat.notify(NOTIFICATION_ID, notificationBuilder.build());
                    }

                    @Override
                    public void onCancel(DownloadInfo downloadInfo) {
                        Log.d(TAG, "onComplete() called with: info = [" + downloadInfo + "]");
                        // Reached once the file is fully downloaded and verified, or when an
                        // existing local file already matches the MD5; the notification is
                        // switched to 100% before the installer is launched.
                        synchronized (ApkDownloadService.this) {
                            notificationBuilder.setContentTitle("下载完成");
                            notificationBuilder.setContentText("100%")
                                    .setProgress(100, 100, false);
                            notificationManagerCompat.notify(NOTIFICATION_ID, notificationBuilder.build());
                        }
                        try {
                            // Install failures are only printed; onCall follows right after and
                            // stops the service either way.
                            ApkDownloadUtil.installApk(ApkDownloadService.this,
                                    downloadInfo.getFile());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(DownloadInfo downloadInfo) {
                        // Called on the main thread each time the whole-number percentage changes.
                        // Only the first call starts the timer, because the flag stops a second
                        // one from starting; later calls just refresh the stored info.
                        synchronized (ApkDownloadService.this) {
                            ApkDownloadService.this.downloadInfo = downloadInfo;
                            if (downloading) {
                                return;
                            }
                            startProgressUpdates();
                            downloading = true;
                        }
                    }

                    @Override
                    public void onError(DownloadInfo downloadInfo, Exception exception) {
                        Log.d(TAG, "onError() called with: info = [" + downloadInfo + "], e = [" + exception + "]");
                        // Only shows the message; DownloadCallback always follows onError with
                        // onCall, which removes the notification.
                        ToastUtils.show(exception.getMessage());
                    }

                    @Override
                    public void onCall(Call call) {
                        Log.d(TAG, "onEnd() called with: call = [" + call + "]");
                        // Final callback for every outcome: success, MD5 failure, HTTP failure or
                        // empty body. It clears the flag so the timer stops updating, removes the
                        // notification, and stopSelf leads to onDestroy.
                        synchronized (ApkDownloadService.this) {
                            downloading = false;
                            notificationBuilder.setProgress(100, 0, false);
                            notificationManagerCompat.notify(NOTIFICATION_ID, notificationBuilder.build());
                            notificationManagerCompat.cancel(NOTIFICATION_ID);
                        }
                        stopSelf();
                    }
                })
                .build();
    }

    /**
     * Prefers the app-specific external Downloads directory, which needs no storage permission,
     * and falls back to files/downloads in internal storage; returns null only when neither can be
     * created.
     */
    private File getDownloadDir() {
        // 优先使用外部存储的应用专属目录
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            if (dir.exists() || dir.mkdirs()) {
                return dir;
            }
        }

        // 如果外部存储不可用，使用内部存储
        dir = new File(getFilesDir(), "downloads");
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }

        return null;
    }

    final void startProgressUpdates() {
        // Ticks every second on its own thread, starting one second after subscription; each tick
        // copies the current percentage into the notification, so updates come at most once a
        // second instead of once per percent.
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        progressDisposable = disposable;
                    }

                    @Override
                    public void onNext(Object o) {
                        Log.d(TAG, "onNext() called with: o = [" + o + "]" + Thread.currentThread().getName());
                        // Synchronized with the main-thread callbacks that set downloadInfo,
                        // downloading and the notification objects, so each tick reads them
                        // consistently with those callbacks.
                        synchronized (ApkDownloadService.this) {
                            if (downloadInfo != null && downloading) {
                                notificationBuilder.setContentText(downloadInfo.getProgress() + "%")
                                        .setProgress(100, downloadInfo.getProgress(), false);
                                notificationManagerCompat.notify(NOTIFICATION_ID, notificationBuilder.build());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Target of the notification's content intent; a tap delivers the notification id extra here,
     * and onReceive only logs it.
     */
    public static class ApkDownloadNotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");

        }
    }
}

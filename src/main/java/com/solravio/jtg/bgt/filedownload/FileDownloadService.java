/*
 * Runs a started Android service that downloads one file from the URL in its start intent, shows
 * progress in a notification, and optionally checks the result against an expected MD5.
 * onStartCommand copies the intent extras into fields and calls download(), which applies the
 * CheckNet network check inline; only when a network is available does it reach doDownload, which
 * creates a DownloadHelper reporting to a ServiceDownloadCallback. The callback builds the
 * notification on start and starts a once-a-second refresh on the first progress event. On
 * completion or failure it clears the downloading flag, cancels the notification and stops the
 * service. The downloading flag and progressPercent are shared between the download callbacks and
 * the RxJava interval thread, and notification updates on both sides lock the service instance.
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
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.CheckNet;
import com.solravio.jtg.bgt.aop.CheckNetAspect;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.DownloadHelper;
import com.solravio.jtg.bgt.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 文件下载Service。
 */
public class FileDownloadService extends Service {

    private static final String TAG = "FileDownloadService";

    /**
     * Intent extra keys that onStartCommand copies into the fields below.
     */
    public static final String DOWNLOAD_URL = "download_url";
    public static final String FILE_MD5 = "file_md5";
    public static final String VERSION_NAME = "version_name";

    /**
     * EXTRA_NOTIFICATION_ID is put on the broadcast intent behind the notification, and
     * DOWNLOAD_NOTIFICATION_ID is the id used for every notify and cancel, so each update replaces
     * the same notification.
     */
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";
    public static final int DOWNLOAD_NOTIFICATION_ID = 153;

    /**
     * Both are set in ServiceDownloadCallback.onStart, and every later notification update reads
     * them.
     */
    NotificationCompat.Builder notificationBuilder;
    NotificationManagerCompat notificationManager;

    private String downloadUrl;
    private String fileMd5;
    private String versionName;
    /**
     * Set true on the first progress callback and false in onComplete or onFailed. While true, new
     * start commands only show a toast and the periodic handler keeps posting.
     */
    volatile boolean downloading;
    /**
     * The latest percent, written by onDownloadProgress and read by each interval tick; volatile
     * so the tick thread sees the newest value.
     */
    volatile int progressPercent;
    /**
     * Subscription of the one-second refresh interval, kept so that onDestroy can stop it.
     */
    private Disposable disposable;
    /**
     * Created anew by each doDownload call; onDestroy cancels it when set.
     */
    DownloadHelper downloader;

    /**
     * The notification's PendingIntent targets this receiver, which only logs what it receives.
     */
    public static class FileDownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
        }
    }

    /**
     * The service is only started, never bound, so binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * On Android O and later this registers the low-importance channel and returns its id. Earlier
     * versions have no channels, so null is returned and passed on to the builder.
     */
    final String createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel androidChannel = new NotificationChannel("apk_download", "应用更新", NotificationManager.IMPORTANCE_LOW);
            androidChannel.setDescription("应用更新通知");
            //创建通道
            mNotificationManager.createNotificationChannel(androidChannel);
            return "apk_download";
        } else {
            return null;
        }
    }

    /**
     * Runs the CheckNet advice inline: it builds a join point from the static part, fetches the
     * method's CheckNet annotation, and hands everything to checkNetworkAndDownload.
     */
    @CheckNet
    private void download() {
        // 判断网络状态，如果无网络，直接 return
        try {
            JoinPoint joinPoint = Factory.makeJP(downloadJoinPoint, this, this);
            CheckNetAspect aspect = CheckNetAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The reflective lookup happens only while the static cache is empty; later calls
            // reuse the cached annotation.
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                // The looked-up name must stay "download". After a rename this throws
                // NoSuchMethodException, which is rethrown unwrapped.
                annotation = FileDownloadService.class.getDeclaredMethod("download").getAnnotation(CheckNet.class);
                cachedAnnotation = annotation;
            }
            checkNetworkAndDownload(this, joinPoint, aspect, proceedingJoinPoint, (CheckNet) annotation);
        } catch (Throwable throwable) {
            // rethrow lets a checked throwable leave this method, which declares none, without
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * An empty downloadUrl toasts and stops the service before any downloader exists. Otherwise
     * the saved file name is derived from the URL by CacheFileUtils.getFileName.
     */
    static final void doDownload(FileDownloadService service, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(service.downloadUrl)) {
            ToastUtils.show("文件下载地址为空");
            service.stopSelf();
            return;
        }
        // Each call replaces any earlier helper, so onDestroy only cancels the latest one.
        service.downloader = new DownloadHelper(service, new ServiceDownloadCallback(service));
        service.downloader.download(service.downloadUrl, CacheFileUtils.getFileName(service.downloadUrl));
    }

    /**
     * With no network available it only toasts and returns, so no download starts and the service
     * is not stopped on this path. Throwables from doDownload are printed and swallowed here, so
     * download() does not see them.
     */
    private static final void checkNetworkAndDownload(FileDownloadService service, JoinPoint joinPoint, CheckNetAspect checkNetAspect, ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) {
        final Context appContext = MyApplication.getInstance();
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            ToastUtils.show(R.string.network_error);
            return;
        }
        try {
            doDownload(service, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Turns DownloadHelper events into changes to the service's fields and notification, writing
     * the held service's state directly.
     */
    static class ServiceDownloadCallback implements DownloadHelper.DownloadCallback {

        final FileDownloadService service;

        ServiceDownloadCallback(FileDownloadService service) {
            this.service = service;
        }

        /**
         * Posts the notification at 0%. This is where notificationBuilder and notificationManager
         * are first assigned.
         */
        @Override
        public void onStart() {
            String channelId = service.createChannel();
            service.notificationBuilder = new NotificationCompat.Builder(service, channelId);

            Intent downloadIntent = new Intent(service, FileDownloadReceiver.class);
            downloadIntent.putExtra(EXTRA_NOTIFICATION_ID, DOWNLOAD_NOTIFICATION_ID);

            // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
            // there. Older versions use FLAG_UPDATE_CURRENT, so a repeat request with code 999
            // refreshes the extras.
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE :
                    PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent downloadPendingIntent = PendingIntent.getBroadcast(
                    service, 999,
                    downloadIntent, flag);

            //设置通知的标题和内容
            service.notificationBuilder.setSmallIcon(R.mipmap.gg_logo)
                    .setContentTitle("应用下载中...")
                    .setContentText("0%")
                    .setContentIntent(downloadPendingIntent)
                    .setProgress(100, 0, false)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setOnlyAlertOnce(true);

            service.notificationManager = NotificationManagerCompat.from(service);
            service.notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, service.notificationBuilder.build());
        }

        @Override
        public void onFailed(String msg) {
            // Shows the message, clears the flag and notification, and stops the service.
            ToastUtils.show(msg);
            // The lock means an interval tick cannot notify between clearing the flag and
            // cancelling the notification.
            synchronized (service) {
                service.downloading = false;
                // This is null when a failure arrives before onStart has run.
                if (service.notificationManager != null) {
                    service.notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID);
                }
            }
            service.stopSelf();
        }

        @Override
        public void onComplete(File file) {
            // A file that differs from the expected MD5 ends as a failed download.
            if (!TextUtils.isEmpty(service.fileMd5)) {
                // If hashing throws, md5 stays null, equalsIgnoreCase returns false, and the
                // download ends through onFailed.
                String md5 = null;
                try {
                    md5 = FileUtils.md5(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Case is ignored, so an expected hash in upper case matches a lower-case digest.
                if (!service.fileMd5.equalsIgnoreCase(md5)) {
                    onFailed("MD5 校验失败");
                    return;
                }
            }
            // The 100% state is posted and then cancelled inside one locked block, so once
            // downloading is false no tick can post the notification again.
            synchronized (service) {
            service.notificationBuilder.setContentTitle("下载完成");
            service.notificationBuilder.setContentText("100%")
                    .setProgress(100, 100, false);
            service.notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, service.notificationBuilder.build());

            ToastUtils.show(String.format("下载完成，保存路径：%s", file.getAbsolutePath()));

            service.downloading = false;
            service.notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID);
            }
            // stopSelf leads to onDestroy, which disposes the interval and cancels the downloader.
            service.stopSelf();
        }

        @Override
        public void onDownloadProgress(final int percent) {
            // Every callback records the latest percent. Only the first reaches updateProgress;
            // later calls return here while the flag is true.
            service.progressPercent = percent;
            if (service.downloading) {
                return;
            }

            // Example: percents 5, 12 and 30 arrive. The 5 starts the interval, while 12 and 30
            // only update progressPercent, and the next tick shows 30.
            service.updateProgress(percent);
            service.downloading = true;
        }
    }

    /**
     * percent seeds the recorded progress. Every onNext posts the latest recorded value.
     */
    final void updateProgress(final int percent) {
        progressPercent = percent;
        // Each call subscribes a fresh interval on a new thread and overwrites disposable. The
        // first tick comes one second after subscribing.
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                Log.d(TAG, "onNext() called with: o = [" + o + "]" + Thread.currentThread().getName());

                // Locking the service keeps this flag check and notify from interleaving with
                // onFailed or onComplete.
                synchronized (FileDownloadService.this) {
                    if (downloading) {
                        // Read once so the text and the progress bar show the same value.
                        int current = progressPercent;
                        notificationBuilder.setContentText(current + "%")
                                .setProgress(100, current, false);
                        notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, notificationBuilder.build());
                    }
                }
            }

            // Errors from the interval are ignored.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * While a download runs, a new start only toasts, and a null intent is ignored. START_STICKY
     * lets the system recreate a killed service and deliver a null intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
        if (downloading) {
            ToastUtils.show("正在下载中，请在通知栏中查看下载进度。");
        } else if (intent != null) {
            downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
            fileMd5 = intent.getStringExtra(FILE_MD5);
            versionName = intent.getStringExtra(VERSION_NAME);
            download();
        }
        return START_STICKY;
    }

    /**
     * Either field may be null when no download or refresh was ever started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != downloader) {
            downloader.cancel();
        }
        if (null != disposable) {
            disposable.dispose();
        }
    }

    // 不声明受检异常而重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // 以下是AspectJ的语法
    private static JoinPoint.StaticPart downloadJoinPoint = null;
    /**
     * Holds download()'s CheckNet annotation, filled on the first call.
     */
    private static Annotation cachedAnnotation = null;

    /**
     * Runs from the static initializer, so downloadJoinPoint is set before any instance can call
     * download().
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FileDownloadService.java", FileDownloadService.class);
        // Describes the execution of download(), which takes no parameters and returns void.
        downloadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "download", "com.solravio.jtg.bgt.filedownload.FileDownloadService", "", "", "", "void"), 75);
    }

    static {
        initJoinPoints();
    }
}

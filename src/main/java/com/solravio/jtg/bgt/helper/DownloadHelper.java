package com.solravio.jtg.bgt.helper;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file into the app's download folder. Callbacks arrive on the main thread:
 * onStart, onDownloadProgress (0-100), then onComplete(file) or onFailed(reason).
 */
public class DownloadHelper {

    public interface DownloadCallback {
        void onStart();

        void onDownloadProgress(int progress);

        void onComplete(File file);

        void onFailed(String reason);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final DownloadCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Call call;
    private volatile boolean canceled;

    public DownloadHelper(Context context, DownloadCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.callback = callback;
    }

    public File getDownloadDir() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public void download(String url, String fileName) {
        canceled = false;
        File target = new File(getDownloadDir(), fileName == null || fileName.isEmpty() ? "download" : fileName);
        mainHandler.post(callback::onStart);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            mainHandler.post(() -> callback.onFailed("下载地址无效"));
            return;
        }
        Call current = CLIENT.newCall(request);
        call = current;
        new Thread(() -> run(current, target), "download").start();
    }

    private void run(Call current, File target) {
        try (Response response = current.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail("下载失败：" + response.code());
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (canceled) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mainHandler.post(() -> callback.onDownloadProgress(progress));
                        }
                    }
                }
            }
            if (!canceled) {
                mainHandler.post(() -> callback.onComplete(target));
            }
        } catch (IOException e) {
            if (!canceled) {
                fail("下载失败：" + e.getMessage());
            }
        }
    }

    private void fail(String reason) {
        mainHandler.post(() -> callback.onFailed(reason));
    }

    /** Stops a running download; no further callback comes. */
    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}

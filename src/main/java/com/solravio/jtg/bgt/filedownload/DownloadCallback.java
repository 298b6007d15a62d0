/*
 * Implements the OkHttp callback for one download: it streams the response body into the target
 * file, keeps a DownloadInfo up to date, and checks the result by MD5. Every listener notification
 * is posted to the main thread through FileUtils.postIf, so DownloadCallback2 methods run there in
 * posting order, and nothing is posted when the listener is null. onStart is posted from the
 * constructor and onSuccess each time the whole percentage changes. Each outcome ends with onCall,
 * after either onCancel (finished or verified) or onError (failure or empty body).
 */
package com.solravio.jtg.bgt.filedownload;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载回调
 */
public class DownloadCallback implements Callback {
    private static final String TAG = "DownloadCallback";
    private final DownloadCallback2 listener;
    private String md5;
    private DownloadInfo info;
    private File file;

    /**
     * Accepts exactly 32 word characters, such as a hex digest; a Content-MD5 header in any other
     * form is ignored.
     */
    private static final String MD5_PATTERN = "^[\\w]{32}$";

    public DownloadCallback(@Nullable final DownloadCallback2 listener,
                            @Nullable String md5,
                            @NonNull File file) {
        this.info = new DownloadInfo(file);
        this.listener = listener;
        this.md5 = md5;
        this.file = file;
        // Runs before DownloadManager enqueues the call, so onStart reaches the main queue ahead
        // of every other notification.
        FileUtils.postIf(listener != null, new Runnable() {
            @Override
            public void run() {
                notifyStart(listener);
            }
        });
    }

    private static void notifyStart(final DownloadCallback2 listener) {
        listener.onStart();
    }

    private void notifyFailure(final IOException e, Call call) {
        listener.onError(info, e);
        listener.onCall(call);
    }

    private void notifyEmpty(Call call) {
        listener.onError(info, new Exception("The response body is empty"));
        listener.onCall(call);
    }

    /**
     * Used when an existing file already matches; setting the downloaded length to the total makes
     * getProgress report 100.
     */
    private void notifyFinished(Call call) {
        info.setDownloadLength(info.getTotalLength());
        listener.onCancel(info);
        listener.onCall(call);
    }

    private void notifyProgress() {
        listener.onSuccess(info);
    }

    private void notifyVerified(Call call) {
        listener.onCancel(info);
        listener.onCall(call);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d(TAG, "onFailure() called with: call = [" + call + "], e = [" + e + "]");
        // Also used internally for HTTP errors, stream errors and MD5 mismatches, so all of them
        // surface as onError followed by onCall.
        FileUtils.postIf(listener != null, new Runnable() {
            @Override
            public void run() {
                notifyFailure(e, call);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        Log.d(TAG, "onResponse() called with: call = [" + call + "], response = [" + response + "]");
        // An MD5 given by the caller takes priority; the header is consulted only when none was
        // given.
        if (this.md5 == null) {
            String md5 = response.header("Content-MD5");
            if (!TextUtils.isEmpty(md5) && md5.matches(MD5_PATTERN)) {
                this.md5 = md5;
            }
        }
        // Closing the unsuccessful response releases the connection before the status code is
        // reported as a failure.
        if (!response.isSuccessful()) {
            response.close();
            onFailure(call, new IOException("Unexpected HTTP code " + response.code()));
            return;
        }
        FileUtils.ensureDir(file.getParentFile());
        ResponseBody body = response.body();
        if (body == null) {
            FileUtils.postIf(listener != null, new Runnable() {
                @Override
                public void run() {
                    notifyEmpty(call);
                }
            });
            return;
        }

        // contentLength is -1 when the server sends no length; DownloadInfo then treats the bytes
        // read so far as the total.
        info.setTotalLength(body.contentLength());

        // 本地已有校验一致的文件时直接回调完成
        if (!TextUtils.isEmpty(md5) && file.exists() && file.isFile()) {
            // If hashing the existing file fails, remoteMd5 stays null, the comparison fails, and
            // the file is downloaded again.
            String remoteMd5 = null;
            try {
                remoteMd5 = FileUtils.md5(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (md5.equalsIgnoreCase(remoteMd5)) {
                FileUtils.postIf(listener != null, new Runnable() {
                    @Override
                    public void run() {
                        notifyFinished(call);
                    }
                });
                body.close();
                return;
            }
        }

        FileOutputStream fos = null;
        try {
            final byte[] buffer = new byte[8192];
            int n = 0;
            long total = 0;
            InputStream in = body.byteStream();
            // Opening the stream truncates any existing file at this path, so a non-matching local
            // copy is overwritten.
            fos = new FileOutputStream(file);
            // Starts at -1 so the first chunk always posts an update. For a 10,000,000-byte body,
            // the first 8192 bytes give 0%, and the next post comes once 100,000 bytes (1%) are
            // reached, so at most 101 posts are made.
            int progress = -1;

            while ((n = in.read(buffer)) != -1) {
                total += n;
                fos.write(buffer, 0, n);
                info.setDownloadLength(total);
                if (progress != info.getProgress()) {
                    FileUtils.postIf(listener != null, new Runnable() {
                        @Override
                        public void run() {
                            notifyProgress();
                        }
                    });
                    Log.d(TAG, "onResponse() called with,文件下载中" + info.toString());
                    progress = info.getProgress();
                }
            }
            fos.flush();
            FileUtils.close(fos);
            FileUtils.close(in);
        } catch (IOException e) {
            e.printStackTrace();
            try {
                FileUtils.close(fos);
            } catch (IOException ignored) {
                // The download already failed; onFailure reports the first error.
            }
            // Closing the body also releases its input stream before the failure is reported.
            body.close();
            onFailure(call, e);
            return;
        }

        try {
            String fileMd5 = FileUtils.md5(info.getFile());
            // Without an expected MD5, the download is reported as verified with no comparison; a
            // mismatch goes through onFailure, so onCancel is not called.
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(fileMd5)) {
                onFailure(call, new IOException("MD5 校验失败"));
            } else {
                FileUtils.postIf(listener != null, new Runnable() {
                    @Override
                    public void run() {
                        notifyVerified(call);
                    }
                });
            }
        } catch (Exception e) {
            // A hashing error is reported as the same MD5 failure.
            e.printStackTrace();
            onFailure(call, new IOException("MD5 校验失败"));
        }
    }
}

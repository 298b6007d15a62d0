/*
 * Builds an OkHttp GET for a file download and enqueues it right away, handing the response to a
 * DownloadCallback that writes the file and notifies the listener. The Builder collects the URL,
 * target file, optional expected MD5, listener and extra headers. build rejects an empty URL with
 * a toast and null; otherwise the constructor starts the transfer, so the returned manager is
 * needed only for cancel.
 */
package com.solravio.jtg.bgt.filedownload;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 文件下载管理
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";

    /**
     * Kept so cancel can abort the request the constructor already enqueued.
     */
    private Call call;

    private String url;
    private File file;
    private DownloadCallback2 listener;
    private String md5;

    public DownloadManager(Builder builder) {
        this.file = builder.getFile();
        this.url = builder.url;
        this.md5 = builder.md5;
        this.listener = builder.listener;
        Request.Builder request = new Request.Builder()
                .url(this.url);
        //增加请求Header
        HashMap<String, String> headers = builder.getHeaders();
        // Headers are optional; a null or empty map adds nothing.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // Each manager creates its own OkHttpClient, so downloads share no connection pool or
        // configuration.
        OkHttpClient okHttpClient = new OkHttpClient();
        call = okHttpClient.newCall(request.build());
        // The call runs on OkHttp's dispatcher threads; DownloadCallback moves listener
        // notifications back to the main thread.
        call.enqueue(new DownloadCallback(listener, md5, file));
    }

    public void cancel() {
        // A cancelled call surfaces in DownloadCallback as an IOException, either through
        // onFailure or from the body read.
        call.cancel();
    }

    public static class Builder {
        private String url;
        private File file;
        private HashMap<String, String> headers;
        private DownloadCallback2 listener;
        private String md5;

        public Builder() {
        }

        public DownloadCallback2 getListener() {
            return listener;
        }

        public String getUrl() {
            return url;
        }

        public File getFile() {
            return file;
        }

        public String getMd5() {
            return md5;
        }

        public HashMap<String, String> getHeaders() {
            return headers;
        }

        public Builder setListener(DownloadCallback2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setMd5(final String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setHeaders(final HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public DownloadManager build() {
            // An empty URL yields null rather than an exception, so callers must check the result.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("文件下载地址为空");
                return null;
            }
            return new DownloadManager(this);
        }
    }
}

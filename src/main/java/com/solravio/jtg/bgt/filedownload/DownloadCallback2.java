/*
 * Declares the lifecycle callbacks of a download: its start, the OkHttp Call behind it, and its
 * three possible endings.
 */
package com.solravio.jtg.bgt.filedownload;

import okhttp3.Call;

public interface DownloadCallback2 {
    void onStart();
    void onCall(Call call);
    void onSuccess(DownloadInfo downloadInfo);
    void onError(DownloadInfo downloadInfo, Exception e);
    void onCancel(DownloadInfo downloadInfo);
}

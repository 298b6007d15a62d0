/*
 * Reflects download events from DownloadManager into UploadDialogBuilder's package-visible views
 * and state. onStart swaps the button row for the progress row, and onSuccess writes the percent
 * to the bar and label. onCancel records the finished file, starts installation and relabels the
 * button to install, while onError restores the button with a message. onCall resets progress and
 * hides the progress row.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.util.Log;
import android.view.View;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.filedownload.ApkDownloadUtil;
import com.solravio.jtg.bgt.filedownload.DownloadCallback2;
import com.solravio.jtg.bgt.filedownload.DownloadInfo;

import okhttp3.Call;

class UploadDownloadListener implements DownloadCallback2 {
    final UploadDialog.UploadDialogBuilder builder;

    UploadDownloadListener(UploadDialog.UploadDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onError(DownloadInfo downloadInfo, Exception e) {
        // Resets state so the next tap downloads again. A null message from the exception shows
        // the retry prompt.
        builder.downloaded = false;
        builder.actionContainer.setVisibility(View.VISIBLE);
        builder.progressContainer.setVisibility(View.GONE);
        if (e != null && e.getMessage() != null) {
            builder.updateView.setText(e.getMessage());
        } else {
            builder.updateView.setText(R.string.download_fail_retry);
        }

    }

    @Override
    public void onSuccess(DownloadInfo downloadInfo) {
        builder.progressBar.setProgress(downloadInfo.getProgress());
        // Progress is treated as a whole percent, so 42 shows as "42%".
        builder.progressText.setText(String.format("%d%%", downloadInfo.getProgress()));
    }

    @Override
    public void onCancel(DownloadInfo downloadInfo) {
        // The update button checks downloaded and downloadedFile, so a later tap in forced mode
        // installs from this file without downloading again.
        builder.downloaded = true;
        builder.downloadedFile = downloadInfo.getFile();
        ApkDownloadUtil.installApk(builder.getContext(), downloadInfo.getFile());
        builder.actionContainer.setVisibility(View.VISIBLE);
        builder.updateView.setText(R.string.install_immediately);
        builder.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCall(Call call) {
        Log.d("Builder", "onEnd() called with: call = [" + call + "]");
        // Resets the bar and label to zero and hides the progress row, but does not show the
        // action row again.
        builder.progressBar.setProgress(0);
        builder.progressText.setText("0%");
        builder.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        builder.progressContainer.setVisibility(View.VISIBLE);
        builder.actionContainer.setVisibility(View.GONE);
    }
}

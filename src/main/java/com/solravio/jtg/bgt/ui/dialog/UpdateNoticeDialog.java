/*
 * Builds a notice dialog with update text and an optional downloadable attachment. setContent
 * fills the text, and setAttachment remembers the path and shows or hides the attachment row.
 * Tapping download requests write-storage permission. Once granted, a DownloadHelper runs and
 * reports through the host BaseActivity's toast and loading views, and it dismisses the dialog on
 * completion. The helper is kept in a field so the dismiss listener can cancel it.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.DownloadHelper;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;

import style.DialogStyle;

import java.io.File;
import java.util.List;

public class UpdateNoticeDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {
        private static final String TAG = "Builder";

        /**
         * Host activity used for toasts and the loading indicator during a download. It is typed
         * as BaseActivity because those methods are on it.
         */
        private BaseActivity host;

        private TextView contentView;
        private TextView exceptionView;
        /**
         * Null until a download starts, which is why the dismiss listener checks it before
         * cancelling.
         */
        DownloadHelper downloadHelper;
        /**
         * Set by setAttachment and read when the download begins. It stays null if setAttachment
         * is never called.
         */
        private String attachmentPath;

        public Builder(@NonNull BaseActivity context) {
            super(context);
            host = context;
            setContentView(R.layout.dialog_notice_layout);
            contentView = findViewById(R.id.update_content);
            exceptionView = findViewById(R.id.exception);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(getContext()) * 0.8));

            setAnimStyle(DialogStyle.ANIM_IOS);
            setGravity(Gravity.CENTER);
            setOnClickListener(R.id.known, (dialog, view) -> onKnownClick(dialog, view));
            setOnClickListener(R.id.download, (dialog, view) -> onDownloadClick(dialog, view));
            setOnDismissListener(dialog -> onDismissCancelDownload(dialog));
        }

        private void onKnownClick(BaseDialog dialog, View view) {
            dismiss();
        }

        /**
         * Requests write-storage permission. When the callback reports all granted, it requests
         * the same permission again through a nested callback, and only that inner grant creates
         * the helper and starts the download. A denial at either step only logs and leaves the
         * dialog open.
         */
        private void onDownloadClick(BaseDialog dialog, View view) {
            PermissionHelper.requestPermissions(getContext(), new PermissionRequestHelper("为了帮助您实现文件下载功能，需要授予文件写入权限"), new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean all) {
                            Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + all + "]");
                        }

                        @Override
                        public void onPermissionsGranted(List<String> permissions, boolean all) {
                            if (all) {
                                PermissionHelper.requestPermissions(getContext(), new PermissionRequestHelper("为了帮助您实现文件下载功能，需要授予文件写入权限"), new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
                                    }

                                    @Override
                                    public void onPermissionsGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            // A new helper replaces the field on each successful
                                            // grant, so the dismiss listener cancels only the most
                                            // recent one.
                                            downloadHelper = new DownloadHelper(getContext(), new DownloadHelper.DownloadCallback() {
                                                @Override
                                                public void onStart() {
                                                    host.showToast("开始下载");
                                                    host.showLoading();
                                                }

                                                @Override
                                                public void onFailed(String reason) {
                                                    host.showToast(reason);
                                                    host.dismissLoading();
                                                }

                                                @Override
                                                public void onComplete(File file) {
                                                    // Hides the loading view first, then shows the saved
                                                    // absolute path and dismisses. That dismissal also
                                                    // runs the cancel in onDismissCancelDownload on this
                                                    // finished helper.
                                                    host.dismissLoading();
                                                    host.showToast(String.format("下载完成，保存路径：%s", file.getAbsolutePath()));
                                                    dismiss();
                                                }

                                                @Override
                                                public void onDownloadProgress(int progress) {
                                                    // Writes the progress as a plain integer into the
                                                    // loading message. For example, 42 produces a
                                                    // message ending in 42.
                                                    host.updateLoadingMessage(String.format("进度：%d", progress));
                                                }
                                            });
                                            // The target file name is taken from the attachment
                                            // path by CacheFileUtils.getFileName.
                                            downloadHelper.download(attachmentPath, CacheFileUtils.getFileName(attachmentPath));
                                        }
                                    }
                                }, "android.permission.WRITE_EXTERNAL_STORAGE");
                            }
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE");
        }

        /**
         * Runs on every dismissal, including the one that follows a completed download.
         */
        private void onDismissCancelDownload(BaseDialog dialog) {
            if (downloadHelper != null) {
                downloadHelper.cancel();
            }
        }

        public Builder setContent(String content) {
            // Null or empty content leaves whatever text the layout already shows.
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            }
            return this;
        }

        public Builder setAttachment(String path) {
            attachmentPath = path;
            // Hides the attachment row for a null or empty path and shows it otherwise. The label
            // below is set in both cases.
            findViewById(R.id.attachment_container).setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
            exceptionView.setText(String.format("附件：%s", CacheFileUtils.getFileName(path)));
            return this;
        }
    }
}

/*
 * Shows an app update dialog that either downloads and installs a new APK inside the dialog or
 * hands the download to ApkDownloadService. Callers chain setVersion, setDownloadUrl, setFileMd5,
 * setForceUpdate, setHeadImage and setUpdateContent to fill the builder's fields and views, and
 * the update button then reads forceUpdate to choose the path. Both download entry points build an
 * AspectJ join point, read their CheckNet annotation once, and pass everything to a static routine
 * that checks connectivity before starting. UploadDownloadListener writes in-dialog progress and
 * the downloaded-file state back into package-visible fields, and dismissing the dialog cancels a
 * running task.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.calririo.BaseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.CheckNet;
import com.solravio.jtg.bgt.aop.CheckNetAspect;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.filedownload.ApkDownloadService;
import com.solravio.jtg.bgt.filedownload.ApkDownloadUtil;
import com.solravio.jtg.bgt.filedownload.DownloadManager;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.utils.NetworkUtils;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import style.DialogStyle;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UploadDialog {
    public static class UploadDialogBuilder extends BaseDialog.Builder<UploadDialogBuilder> {
        /**
         * Static join-point descriptors and their annotations. The descriptors are built in the
         * static initializer, and each annotation is filled on the first call to its download
         * method.
         */
        private static JoinPoint.StaticPart downloadInBackgroundJoinPoint;
        private static Annotation downloadInBackgroundAnnotation;
        private static JoinPoint.StaticPart downloadJoinPoint;
        private static Annotation downloadAnnotation;
        private static final String TAG = "Builder";

        private TextView versionView;
        private ImageView headImageView;
        private TextView updateContentView;
        private TextView cancelView;

        /**
         * Package-visible so UploadDownloadListener can switch between the action row and the
         * progress row and change the button text.
         */
        TextView updateView;
        ProgressBar progressBar;

        ViewGroup actionContainer;
        ViewGroup progressContainer;

        private TextView exceptionView;
        TextView progressText;

        private boolean forceUpdate;
        private String downloadUrl;
        private String versionName;
        private String fileMd5;

        private DownloadManager downloadTask;

        /**
         * Set by UploadDownloadListener once a file is ready. The update button checks both
         * fields, so a later tap in forced mode installs instead of downloading again.
         */
        boolean downloaded;
        File downloadedFile;

        static {
            initJoinPoints();
        }

        public UploadDialogBuilder(@NonNull Context context) {
            super(context);
            setLayout(R.layout.dialog_upload_layout);

            versionView = findViewById(R.id.version);
            headImageView = findViewById(R.id.head_img);
            updateContentView = findViewById(R.id.update_content);
            cancelView = findViewById(R.id.cancel);
            updateView = findViewById(R.id.update);

            progressBar = findViewById(R.id.update_progress);

            actionContainer = findViewById(R.id.action_container);
            progressContainer = findViewById(R.id.progress_container);
            exceptionView = findViewById(R.id.exception);
            progressText = findViewById(R.id.tv_progress);

            setStyle(DialogStyle.CENTER);

            setGravity(Gravity.CENTER);

            // Called with the field's default of false, so a new dialog starts cancelable with
            // cancel visible until the caller turns on forced mode.
            setForceUpdate(forceUpdate);

            cancelView.setOnClickListener(this::onCancelClick);

            updateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forced mode keeps the download inside the dialog and installs once a file
                    // exists. Otherwise the download moves to a service and the dialog closes.
                    if (forceUpdate) {
                        // isFile catches a file deleted since the download finished, in which case
                        // the tap downloads again.
                        if (downloaded && downloadedFile != null && downloadedFile.isFile()) {
                            ApkDownloadUtil.installApk(context, downloadedFile);
                        } else {
                            download();
                        }
                    } else {
                        downloadInBackground();
                    }
                }
            });

            String exceptionStr = getString(R.string.update_exception);
            // The link covers the two characters found at this index. Tapping them passes
            // downloadUrl to PhoneUtils.openUrl.
            int start = exceptionStr.indexOf("这里");

            SpannableString spannableString = new SpannableString(exceptionStr);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PhoneUtils.openUrl(getContext(), downloadUrl);
                }
            },start,
                    start + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            exceptionView.setMovementMethod(LinkMovementMethod.getInstance());
            exceptionView.setText(spannableString);

            // Dismissal cancels a running in-dialog download, so closing the dialog mid-download
            // stops it.
            setOnDismissListener(this::onDismiss);
        }

        /**
         * Deletes every file in the folder named v*.apk except the one for the given version. For
         * example, with version 2.1, v2.0.apk is removed while v2.1.apk and all other files stay.
         * A missing or non-directory folder, or a failed listing, does nothing.
         */
        private void deleteOldApks(File downloadDir, String currentVersion) {
            if (downloadDir == null || !downloadDir.exists() || !downloadDir.isDirectory()) {
                return;
            }

            File[] files = downloadDir.listFiles();
            if (files == null) {
                return;
            }

            String currentApkName = "v" + currentVersion + ".apk";
            
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.endsWith(".apk") && fileName.startsWith("v") && !fileName.equals(currentApkName)) {
                    // A failed delete is only logged, so cleanup never stops the download that
                    // follows.
                    boolean deleted = file.delete();
                    Log.d(TAG, "清理旧APK：" + file.getAbsolutePath() + (deleted ? "成功" : "失败"));
                }
            }
        }

        /**
         * Uses the same folder that startDownload writes into, so only APKs in this dialog's
         * folder are touched.
         */
        private void cleanOldApks(String currentVersion) {
            File downloadDir = getDownloadDir();
            deleteOldApks(downloadDir, currentVersion);
        }

        // Foreground download; its name is looked up by reflection to read the CheckNet annotation
        @CheckNet
        private void download() {
            try {
                // Builds a runtime join point from the static descriptor prepared in
                // initJoinPoints, with this builder as both this and target.
                JoinPoint joinPoint = Factory.makeJP(downloadJoinPoint, this, this);
                CheckNetAspect aspect = CheckNetAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = downloadAnnotation;
                if (annotation == null) {
                    // The annotation is read by reflection once and then cached in a static field,
                    // so renaming download breaks this lookup.
                    annotation = UploadDialogBuilder.class.getDeclaredMethod("download").getAnnotation(CheckNet.class);
                    downloadAnnotation = annotation;
                }
                checkNetThenStartDownload(this, joinPoint, aspect, proceedingJoinPoint, (CheckNet) annotation);
            } catch (Throwable throwable) {
                // Any throwable, checked ones included, is rethrown unchanged through rethrow.
                throw rethrow(throwable);
            }
        }

        // Background download; its name is looked up by reflection to read the CheckNet annotation
        @CheckNet
        private void downloadInBackground() {
            try {
                JoinPoint joinPoint = Factory.makeJP(downloadInBackgroundJoinPoint, this, this);
                CheckNetAspect aspect = CheckNetAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = downloadInBackgroundAnnotation;
                if (annotation == null) {
                    // Same one-time cached lookup as in download, so the name "downloadInBackground"
                    // must match the method.
                    annotation = UploadDialogBuilder.class.getDeclaredMethod("downloadInBackground").getAnnotation(CheckNet.class);
                    downloadInBackgroundAnnotation = annotation;
                }
                checkNetThenStartBackgroundDownload(this, joinPoint, aspect, proceedingJoinPoint, (CheckNet) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Passes the URL, MD5 and version to ApkDownloadService as extras and closes the dialog at
         * once, so nothing reports progress back to the dialog on this path.
         */
        private static final void startBackgroundDownload(UploadDialogBuilder builder, JoinPoint joinPoint) {
            ToastUtils.show("后台下载中");
            Intent intent = new Intent(builder.getContext(), ApkDownloadService.class);
            intent.putExtra("download_url", builder.downloadUrl);
            intent.putExtra("file_md5", builder.fileMd5);
            intent.putExtra("version_name", builder.versionName);
            builder.getContext().startService(intent);
            builder.dismiss();
        }

        // Runs the background download only when the network is available
        private static final void checkNetThenStartBackgroundDownload(UploadDialogBuilder builder, JoinPoint joinPoint,
                CheckNetAspect aspect, ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) {
            // Connectivity is checked with the application instance. With no connection, a network
            // error toast is shown, nothing starts and the dialog stays open.
            if (!NetworkUtils.isConnected(MyApplication.getInstance())) {
                ToastUtils.show(R.string.network_error);
                return;
            }
            try {
                // Anything thrown while starting is printed and swallowed, so the caller sees no
                // failure.
                startBackgroundDownload(builder, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        private static final void startDownload(UploadDialogBuilder builder, JoinPoint joinPoint) {
            // An empty URL closes the dialog after a toast, even in forced mode.
            if (TextUtils.isEmpty(builder.downloadUrl)) {
                ToastUtils.show("apk下载地址为空");
                builder.dismiss();
                return;
            }
            // Old APKs are cleared before the target path is built, and the file for the current
            // version is kept.
            builder.cleanOldApks(builder.versionName);
            File downloadDir = builder.getDownloadDir();
            // Null means neither the external nor the internal download folder could be created,
            // and the dialog stays open.
            if (downloadDir == null) {
                ToastUtils.show("无法获取下载目录");
                return;
            }
            // The name follows the v<version>.apk pattern that deleteOldApks keeps, e.g. v2.1.apk.
            File apkFile = new File(downloadDir, "v" + builder.versionName + ".apk");
            // The task is stored in downloadTask so onDismiss can cancel it.
            // UploadDownloadListener gets a reference to this builder so it can update the views.
            builder.downloadTask = new DownloadManager.Builder()
                    .setFile(apkFile)
                    .setMd5(builder.fileMd5)
                    .setUrl(builder.downloadUrl)
                    .setListener(new UploadDownloadListener(builder))
                    .build();
        }

        // Runs the foreground download only when the network is available
        private static final void checkNetThenStartDownload(UploadDialogBuilder builder, JoinPoint joinPoint,
                CheckNetAspect aspect, ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) {
            if (!NetworkUtils.isConnected(MyApplication.getInstance())) {
                ToastUtils.show(R.string.network_error);
                return;
            }
            try {
                startDownload(builder, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        private void onCancelClick(View view) {
            dismiss();
        }

        /**
         * Only the in-dialog path assigns downloadTask, so after a background download there is
         * nothing to cancel.
         */
        private void onDismiss(BaseDialog dialog) {
            if (downloadTask != null) {
                downloadTask.cancel();
            }
        }

        /**
         * Prefers the app's external Downloads folder and falls back to a downloads folder in
         * internal storage. Returns null only when neither exists nor can be created.
         */
        private File getDownloadDir() {
            File apkDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (apkDir != null && (apkDir.exists() || apkDir.mkdirs())) {
                return apkDir;
            }
            
            File fallbackDir = new File(getContext().getFilesDir(), "downloads");
            if (!fallbackDir.exists() && !fallbackDir.mkdirs()) {
                return null;
            }
            
            return fallbackDir;
        }

        /**
         * Runs from the static initializer, so both descriptors exist before any instance can call
         * download or downloadInBackground.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("UploadDialog.java", UploadDialogBuilder.class);
            downloadInBackgroundJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "downloadInBackground", "com.solravio.jtg.bgt.ui.dialog.UploadDialog$Builder", "", "", "", "void"), 124);
            downloadJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "download", "com.solravio.jtg.bgt.ui.dialog.UploadDialog$Builder", "", "", "", "void"), 135);
        }

        /**
         * The version is stored even when empty, but the label changes only for a non-empty value.
         * The stored value also names the APK file.
         */
        public UploadDialogBuilder setVersion(String version) {
            versionName = version;
            if (!TextUtils.isEmpty(version)) {
                versionView.setText("版本：" + version);
            }

            return this;
        }

        public UploadDialogBuilder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public UploadDialogBuilder setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
            return this;
        }

        /**
         * Forced mode hides cancel and blocks back presses and outside taps, leaving the update
         * flow as the only way forward.
         */
        public UploadDialogBuilder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;

            cancelView.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);

            setCancelable(!forceUpdate);
            setCanceledOnTouchOutside(!forceUpdate);
            return this;
        }

        /**
         * An empty URL keeps the layout's image. Otherwise Glide loads the address returned by
         * OssImageUrl.getOriginalUrl at 260 by 160 dp and shows R.mipmap.update on error.
         */
        public UploadDialogBuilder setHeadImage(String imgUrl) {
            if (!TextUtils.isEmpty(imgUrl)) {
                RequestOptions requestOptions = new RequestOptions()
                        .error(R.mipmap.update)
                        .override(
                                QMUIDisplayHelper.dp2px(getContext(), 260),
                                QMUIDisplayHelper.dp2px(getContext(), 160)
                        );

                Glide.with(getContext())
                        .asBitmap()
                        .apply(requestOptions)
                        .load(OssImageUrl.getOriginalUrl(imgUrl))
                        .into(headImageView);
            }
            return this;
        }

        /**
         * Empty content keeps the layout's default text.
         */
        public UploadDialogBuilder setUpdateContent(String updateContent) {
            if (!TextUtils.isEmpty(updateContent)) {
                updateContentView.setText(updateContent);
            }
            return this;
        }

        /**
         * Throws any Throwable without declaring it, using an unchecked cast to the type
         * parameter. The RuntimeException return type only lets callers write throw rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

/*
 * Downloads the document named by the fileUrl extra and shows it inline in a TbsReaderView, or
 * offers to open it in another app. initData asks for storage permissions, and only when all are
 * granted does downloadFile queue an OkDownload task that sends a bearer token and shows a loading
 * dialog. When the task completes, openDocument adds a reader view to the container if the X5 core
 * can load; otherwise, or if the file type is unsupported, a two-button dialog offers an external
 * app. downloadTask and readerView are fields so that onDestroy can cancel and stop them.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.filedownload.MyDownloadListener;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.FileOpener;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;

import java.util.List;

public class DocumentPreviewActivity extends BaseActivity {
    private final static String TAG = "DocumentPreviewActivity";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.browser_container)
    FrameLayout mBrowserContainer;

    private TbsReaderView readerView;
    private DownloadTask downloadTask;

    /**
     * fileUrl is read back in downloadFile, which also uses it to build the saved file name.
     */
    public static void start(Context context, String fileUrl) {
        Intent intent = new Intent(context, DocumentPreviewActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("文件预览");
    }

    /**
     * 申请文件读写权限，全部授予后开始下载文件
     */
    @Override
    protected void initData() {
        PermissionHelper.request(this, new PermissionRequestHelper("为了帮助您实现文件下载到手机，需要授予文件读写权限"), new PermissionHelper.PermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                // The download starts only when every requested permission is granted; partial
                // grants and denials are just logged.
                if (all) {
                    downloadFile();
                }
            }
        }, "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void downloadFile() {
        String fileUrl = getIntent().getStringExtra("fileUrl");
        // Saves to the external-or-internal cache directory under a name taken from the URL, with
        // progress callbacks at least 30 ms apart; setPassIfAlreadyCompleted lets a file that has
        // already been downloaded complete without fetching it again.
        DownloadTask.Builder builder = new DownloadTask.Builder(fileUrl, CacheFileUtils.getExternalOrInternalCacheDir(activity)).setFilename(CacheFileUtils.getFileName(fileUrl)).setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(true);
        // The token is read from the stored value new_token2 and sent as a bearer Authorization
        // header.
        String token = (String) this.getValue("new_token2", "");
        builder.addHeader("Authorization", "Bearer " + token);
        downloadTask = builder.build();
        downloadTask.enqueue(new MyDownloadListener() {

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                super.taskStart(task);
                DocumentPreviewActivity.this.showLoadingDialog("文档下载中...");
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception exception, @NonNull SpeedCalculator extra) {
                super.taskEnd(task, cause, exception, extra);
                Log.d(TAG, "taskEnd() called with: task = [" + Thread.currentThread().getName() + "]");
                // The loading dialog is dismissed for every end cause, not only on success.
                DocumentPreviewActivity.this.dismissLoading();
                if (cause == EndCause.COMPLETED) {
                    // canLoadX5 chooses between inline preview and the external-app dialog.
                    boolean isX5Supported = QbSdk.canLoadX5(activity);
                    Log.d("MyApplication", "taskEnd() called with: task = [" + isX5Supported + "]");
                    if (!isX5Supported) {
                        new DoubleButtonDialogs.DoubleButtonBuilder(activity).setContentText("文件浏览插件下载失败，请稍后重试或尝试使用手机上的其它文档预览软件查看").setEnsureText("去查看")
                                .setCancelText("取消").setButtonClickListener(R.id.tv_ensure, (dialog, button) -> openDownloadedFile(task, dialog, button))
                                .setButtonClickListener(R.id.tv_cancel, (dialog, button) -> dismissDialog(dialog, button)).show();
                        // After the dialog is shown, the X5 environment is reset and initialised
                        // again on the application context; its callbacks only log and do not
                        // reopen this file.
                        QbSdk.reset(activity.getApplicationContext());
                        QbSdk.initX5Environment(activity.getApplicationContext(), new QbSdk.PreInitCallback() {
                            @Override
                            public void onCoreInitFinished() {
                                Log.d("MyApplication", "内核初始化完毕");
                            }

                            @Override
                            public void onViewInitFinished(boolean x5Loaded) {
                                Log.d("MyApplication", " 内核加载 " + x5Loaded);
                            }
                        });
                    } else {
                        openDocument(task);
                    }
                } else {
                    // Any end cause other than COMPLETED ends here, including errors and
                    // cancellation.
                    showToast("文件下载失败，请稍后重试");
                }
            }


        });
    }

    private void openDocument(@NonNull DownloadTask task) {
        String realFilePath = task.getFile().getPath();
        // A new reader view is made on each call and fills the container; the field keeps it so
        // onDestroy can stop it.
        readerView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
                Log.d(TAG, "onCallBackAction() called with: integer = [" + integer + "], o = [" + o + "], o1 = [" + o1 + "]");
            }
        });
        mBrowserContainer.addView(readerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        String fileType = CacheFileUtils.getFileExtension(realFilePath);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", realFilePath);
        bundle.putString("tempPath", CacheFileUtils.getCacheDirPath(this));
        // preOpen checks the extension before openFile; false means the reader cannot show this
        // type inline, and the external-app dialog appears instead.
        boolean isSupport = readerView.preOpen(fileType, false);
        if (isSupport) {
            readerView.openFile(bundle);
        } else {
            new DoubleButtonDialogs.DoubleButtonBuilder(activity).setContentText("文件预览失败，请稍后重试或尝试使用手机上的其它文档预览软件查看").setEnsureText("去查看")
                    .setCancelText("取消").setButtonClickListener(R.id.tv_ensure, (dialog, button) -> confirmOpenInExternalApp(task, dialog, button))
                    .setButtonClickListener(R.id.tv_cancel, (dialog, button) -> dismissDialog(dialog, button)).show();
        }
    }

    /**
     * Cancel handler shared by both dialogs; the button argument is unused.
     */
    private static void dismissDialog(BaseDialog dialog, View button) {
        dialog.dismiss();
    }

    /**
     * Both external-open handlers pass the downloaded File to FileOpener.
     */
    private void confirmOpenInExternalApp(@NonNull DownloadTask task, BaseDialog dialog, View button) {
        FileOpener.openFile(activity, task.getFile());
    }

    private void openDownloadedFile(@NonNull DownloadTask task, BaseDialog dialog, View button) {
        FileOpener.openFile(activity, task.getFile());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document_preview;
    }

    @Override
    protected void onDestroy() {
        // Both fields are null-checked because a refused permission leaves downloadTask unset, and
        // readerView stays unset until a completed download is opened inline.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        if (readerView != null) {
            readerView.onStop();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * App-update dialog that shows download progress on a NumberProgressBar and reveals an install
 * button once a downloaded file is handed over with showInstall. An install tap passes the stored
 * file to the UpdateListener, and a clickable part of the fixed notice text asks the listener to
 * download again. resetProgress sets the starting state and is called from bindViews.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.ScreenUtils;

import java.io.File;

public class UpdateDialog extends BaseDialog {

    private TextView installView;
    private TextView exceptionView;
    private NumberProgressBar progressBar;
    private File apkFile;
    private UpdateListener listener;

    public UpdateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    @Override
    protected int getDialogWidth() {
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.9);
    }

    @Override
    protected void bindViews(View root) {
        progressBar = root.findViewById(R.id.progress_bar);
        installView = root.findViewById(R.id.install);
        exceptionView = root.findViewById(R.id.update_exception);

        // Starts with a maximum of 100 and the install button hidden until showInstall.
        resetProgress();
        SpannableString spannableString = new SpannableString("如升级出现异常，点这里下载更新包");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onRedownload();
                }
            }
        };
        // Only characters 9 and 10 of the notice are clickable, because the end index is
        // exclusive.
        spannableString.setSpan(clickableSpan, 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        exceptionView.setText(spannableString);
        // LinkMovementMethod is needed for the TextView to pass taps on to the ClickableSpan.
        exceptionView.setMovementMethod(LinkMovementMethod.getInstance());

        installView.setOnClickListener(this::onInstallClick);
    }

    public File getApkFile() {
        return apkFile;
    }

    @Override
    protected boolean shouldCancel() {
        // Answers false to BaseDialog's shouldCancel hook, switching off whatever cancelling that
        // hook controls for this dialog.
        return false;
    }

    private void onInstallClick(View v) {
        if (listener != null) {
            // Passes whatever setApkFile last stored, which is null if no file has been set.
            listener.onInstall(getApkFile());
        }
    }

    public void setProgress(int progress) {
        // Values use the 0 to 100 scale set by resetProgress, so passing 45 fills 45% of the bar.
        progressBar.setProgress(progress);
    }

    public void showInstall(File file) {
        setApkFile(file);
        installView.setVisibility(View.VISIBLE);
    }

    public void setApkFile(File apkFile) {
        this.apkFile = apkFile;
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void resetProgress() {
        progressBar.setMax(100);
        installView.setVisibility(View.GONE);
    }

    public interface UpdateListener {

        void onInstall(File apkFile);

        void onRedownload();
    }
}

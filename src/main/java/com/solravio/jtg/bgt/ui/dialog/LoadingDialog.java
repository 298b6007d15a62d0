/*
 * Shows a small centered, non-cancelable dialog with an animated loading view and a message. The
 * view is inflated in the constructor so setMessage works before show, and the animation runs only
 * between show and dismiss.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.LoadingView;

public class LoadingDialog extends AppCompatDialog {

    private final View contentView;

    private LoadingView loadingView;

    private TextView loadingText;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.loading_dialog_layout, null);
        loadingView = contentView.findViewById(R.id.loading_view);
        loadingText = contentView.findViewById(R.id.loading_text);
    }

    public void setMessage(String message) {
        loadingText.setText(message);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        loadingView.stopAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The window is forced to a 100 by 100 dp square; with no window, this sizing and the
        // non-cancelable flag below are both skipped.
        layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 100);
        layoutParams.width = QMUIDisplayHelper.dp2px(getContext(), 100);
        window.setAttributes(layoutParams);
        // Back presses cannot close it, so code must call dismiss.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // The animation starts once the dialog is showing and is stopped in dismiss, so it does
        // not run while hidden.
        loadingView.startAnimation();
    }
}

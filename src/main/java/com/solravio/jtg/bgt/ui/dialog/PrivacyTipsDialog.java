/*
 * Shows a centered tip dialog with a message and one button, whose tap is forwarded with the
 * dialog to a registered listener. The constructor inflates the layout once, so setContent can
 * fill the message before the dialog is shown. onCreate installs that view, sizes the window to
 * 80% of the screen width with wrapped height, and wires the button.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

public class PrivacyTipsDialog extends AppCompatDialog implements View.OnClickListener {
    private final View rootView;

    private TextView contentView;
    private TextView watchView;

    private OnPrivacyTipsWatchListener listener;

    public PrivacyTipsDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_privacy_policy_tips_dialog, null);

        contentView = rootView.findViewById(R.id.tv_content);
        watchView = rootView.findViewById(R.id.tv_watch);
    }

    /**
     * The text set here is kept, because onCreate does not set the message again.
     */
    public PrivacyTipsDialog setContent(CharSequence content) {
        contentView.setText(content);
        return this;
    }

    public PrivacyTipsDialog setListener(OnPrivacyTipsWatchListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is called without a null check, so setListener must run before the button
        // can be tapped. The dialog stays open unless the listener dismisses it.
        if (id == R.id.tv_watch) {
            listener.onWatch(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(rootView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // e.g. 864 px on a 1080 px wide screen.
        params.width = (int) (QMUIDisplayHelper.getScreenWidth(getContext()) * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        watchView.setOnClickListener(this);
    }

    public interface OnPrivacyTipsWatchListener {
        void onWatch(PrivacyTipsDialog dialog);
    }
}

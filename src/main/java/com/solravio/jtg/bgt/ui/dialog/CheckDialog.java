/*
 * Confirmation dialog with a title, a subtitle and cancel and ensure buttons, built on the base
 * dialog's getLayoutId and bindViews hooks and sized to the full screen width. bindViews looks up
 * the four text views and sends both button clicks to the listener fields. Setters that touch
 * views therefore work only after binding, and each button needs its listener set before it is
 * tapped. The alias setters at the end delegate to the ensure and subtitle methods.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.ScreenUtils;

public class CheckDialog extends BaseDialog {
    private TextView titleView, subTitleView, cancelView, ensureView;
    private OnCancelListener cancelListener;
    private OnEnsureListener ensureListener;

    public CheckDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces the base width with the full screen width from ScreenUtils.
     */
    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }


    /**
     * Passes the dialog itself to the listener, so it can dismiss or inspect it; onEnsureClick
     * does the same.
     */
    private void onCancelClick(View v) {
        cancelListener.onClick(this);
    }


    private void onEnsureClick(View v) {
        ensureListener.onClick(this);
    }

    @Override
    protected void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        subTitleView = (TextView) view.findViewById(R.id.tv_sub_title);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        ensureView = (TextView) view.findViewById(R.id.tv_ensure);

        // The handlers read the listener fields at click time, so listeners set after binding
        // still take effect.
        cancelView.setOnClickListener(this::onCancelClick);
        ensureView.setOnClickListener(this::onEnsureClick);
    }

    public CheckDialog setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        // The line count is known only after layout, so the centering check waits for the next
        // pre-draw pass.
        subTitleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // single-line subtitles are centered
                if (subTitleView.getLineCount() == 1) {
                    subTitleView.setGravity(Gravity.CENTER);
                }
                // Removing the listener makes the check run once per setSubTitle call, and
                // returning false cancels the current draw pass.
                subTitleView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        return this;
    }

    public void setCancelText(String text) {
        this.cancelView.setText(text);
    }

    /**
     * textColor is a color resource id resolved through ContextCompat, whereas setTitleColor takes
     * a color value directly.
     */
    public void setCancelTextColor(int textColor) {
        this.cancelView.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setEnsureListener(OnEnsureListener ensureListener) {
        this.ensureListener = ensureListener;
    }

    public void setEnsureText(String text) {
        this.ensureView.setText(text);
    }

    public void setEnsureTextColor(int textColor) {
        this.ensureView.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    public CheckDialog showTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * An empty or null title hides the view with GONE so it takes no space; any other text makes
     * it visible.
     */
    public void setTitleOrHide(String title) {
        titleView.setText(title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else titleView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_check;
    }

    public interface OnEnsureListener {
        void onClick(CheckDialog dialog);
    }

    public interface OnCancelListener {
        void onClick(CheckDialog dialog);
    }


    /** Same as setSubTitle. */
    public void setContent(String content) {
        setSubTitle(content);
    }

    /** Same as setEnsureText. */
    public void setConfirmText(String text) {
        setEnsureText(text);
    }

    /** Same as setEnsureTextColor. */
    public void setConfirmTextColor(int textColor) {
        setEnsureTextColor(textColor);
    }

    /** Same as setEnsureListener. */
    public void setOnConfirmListener(OnEnsureListener listener) {
        setEnsureListener(listener);
    }
}

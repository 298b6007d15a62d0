/*
 * Abstract base for dialogs built from a single layout. The constructor inflates getLayoutId() and
 * passes the root view to bindViews. onCreate later installs that view and applies gravity, size
 * and cancel flags to the window. Subclasses override getGravity, getDialogWidth, getDialogHeight
 * or shouldCancel to change the defaults: centered, 80% of screen width, wrap-content height,
 * cancelable.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.solravio.jtg.bgt.utils.ScreenUtils;

public abstract class BaseDialog extends AppCompatDialog {

    private View contentView;

    protected BaseDialog(@NonNull Context context) {
        this(context, 0);
    }

    protected BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // Abstract methods are called from the constructor, so subclass fields must not have
        // initializers. Those initializers would run after bindViews and overwrite what it
        // assigned.
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        bindViews(contentView);
    }

    protected abstract int getLayoutId();

    protected abstract void bindViews(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);

        // When there is no window, only the content view is set, and the sizing and cancel flags
        // are skipped.
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        params.height = getDialogHeight();
        params.width = getDialogWidth();
        window.setAttributes(params);

        // Applied in onCreate, so it overrides any setCancelable call made on the instance before
        // the first show.
        applyCancelable(shouldCancel());
    }

    private void applyCancelable(final boolean shouldCancel) {
        setCancelable(shouldCancel);
        setCanceledOnTouchOutside(shouldCancel);
    }

    protected boolean shouldCancel() {
        return true;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getDialogWidth() {
        // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.8) = 864.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}

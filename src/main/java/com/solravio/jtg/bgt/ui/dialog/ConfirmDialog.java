/*
 * A centered confirm dialog built on AppCompatDialog. Its layout is inflated once in the
 * constructor, so the chained setters can fill the icon, title, content and the negative and
 * positive buttons before the dialog is shown. onCreate then installs that root view and sizes the
 * window to 80% of the screen width with wrap-content height. The second group of setters only
 * forward to the positive, negative and content setters, so callers may use either naming.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.ScreenUtils;

public class ConfirmDialog extends AppCompatDialog {

    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private TextView negativeView;
    private TextView positiveView;
    private View dividerView;
    /**
     * Inflated without a parent, so it exists from construction and every setter works before
     * show; onCreate later attaches it as the content.
     */
    private final View rootView;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_app_layout, null);
        iconView = rootView.findViewById(R.id.state);

        titleView = rootView.findViewById(R.id.tip_title);
        contentView = rootView.findViewById(R.id.tip_content);

        negativeView = rootView.findViewById(R.id.negative_action);
        positiveView = rootView.findViewById(R.id.positive_action);
        dividerView = rootView.findViewById(R.id.mid);
    }


    /**
     * Returns the content view after forcing it visible, so callers can style it directly; merely
     * calling this getter makes the content show.
     */
    public TextView getContentView() {
        contentView.setVisibility(View.VISIBLE);
        return contentView;
    }

    /**
     * As with getContentView, the icon becomes visible just by being fetched.
     */
    public ImageView getIconView() {
        iconView.setVisibility(View.VISIBLE);
        return iconView;
    }

    public ConfirmDialog setContentText(CharSequence text) {
        contentView.setText(text);
        return this;
    }

    public ConfirmDialog setNegativeClickListener(View.OnClickListener listener) {
        negativeView.setOnClickListener(listener);
        return this;
    }

    public ConfirmDialog setNegativeText(String text) {
        negativeView.setText(text);
        return this;
    }

    /**
     * Takes a color resource id, not a color value; ContextCompat resolves it against the dialog's
     * context.
     */
    public ConfirmDialog setNegativeTextColor(int id) {
        negativeView.setTextColor(ContextCompat.getColor(getContext(), id));
        return this;
    }

    public ConfirmDialog setNegativeVisible(boolean visible) {
        negativeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider between the two buttons is hidden along with the negative button, so a lone
        // positive button has no stray separator beside it.
        dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConfirmDialog setPositiveClickListener(View.OnClickListener listener) {
        positiveView.setOnClickListener(listener);
        return this;
    }

    public ConfirmDialog setPositiveText(String text) {
        positiveView.setText(text);
        return this;
    }

    public ConfirmDialog setPositiveTextColor(int id) {
        positiveView.setTextColor(ContextCompat.getColor(getContext(), id));
        return this;
    }

    public ConfirmDialog setTitleText(String text) {
        // Setting a title also makes the title view visible.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the view inflated in the constructor, so every value set before show is already
        // on it.
        setContentView(rootView);

        Window window = getWindow();
        // With no window there is nothing to size, and the dialog keeps its default layout.
        if (window == null) return;

        WindowManager.LayoutParams windowLp = window.getAttributes();

        windowLp.gravity = Gravity.CENTER;
        windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: a 720 px wide screen gives (int) 576.0, so the window is 576 px wide.
        windowLp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);

        // The edited attributes only take effect once they are written back with setAttributes.
        window.setAttributes(windowLp);
    }

    /** Same as setPositiveText. */
    public ConfirmDialog setConfirmText(String text) {
        return setPositiveText(text);
    }

    /** Same as setPositiveTextColor. */
    public ConfirmDialog setConfirmTextColor(int id) {
        return setPositiveTextColor(id);
    }

    /** Same as setPositiveClickListener. */
    public ConfirmDialog setConfirmClickListener(View.OnClickListener listener) {
        return setPositiveClickListener(listener);
    }

    /** Same as setPositiveClickListener. */
    public ConfirmDialog setOnConfirmClickListener(View.OnClickListener listener) {
        return setPositiveClickListener(listener);
    }

    /** Same as setNegativeVisible. */
    public ConfirmDialog setCancelVisible(boolean visible) {
        return setNegativeVisible(visible);
    }

    /** Same as setNegativeText. */
    public ConfirmDialog setCancelText(String text) {
        return setNegativeText(text);
    }

    /** Same as setNegativeTextColor. */
    public ConfirmDialog setCancelTextColor(int id) {
        return setNegativeTextColor(id);
    }

    /** Same as setNegativeClickListener. */
    public ConfirmDialog setCancelClickListener(View.OnClickListener listener) {
        return setNegativeClickListener(listener);
    }

    /** Same as setNegativeClickListener. */
    public ConfirmDialog setOnCancelClickListener(View.OnClickListener listener) {
        return setNegativeClickListener(listener);
    }

    /** Same as setContentText. */
    public ConfirmDialog setContent(CharSequence text) {
        return setContentText(text);
    }
}

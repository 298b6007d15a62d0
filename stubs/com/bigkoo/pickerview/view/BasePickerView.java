// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

/**
 * A picker shown in a dialog: a top bar (cancel, title, confirm) over a row of wheels, or a custom
 * layout whose LinearLayout with id "timepicker"/"optionspicker" is filled with the wheels.
 * Shown at the bottom of the screen, or centred when isDialog is set.
 */
public class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    protected LinearLayout wheelContainer;
    protected View clickView;
    private Dialog mDialog;
    private OnDismissListener onDismissListener;

    public BasePickerView(Context context, PickerOptions options) {
        this.context = context;
        this.mPickerOptions = options;
    }

    /** Builds the content; containerIdName is the id a custom layout gives its wheel row. */
    protected void initViews(String containerIdName) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mPickerOptions.bgColorWheel);
        contentContainer = root;
        View custom = null;
        if (mPickerOptions.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, root, false);
            root.addView(custom);
            int id = context.getResources().getIdentifier(containerIdName, "id", context.getPackageName());
            View found = id == 0 ? null : custom.findViewById(id);
            if (found instanceof LinearLayout) {
                wheelContainer = (LinearLayout) found;
            }
        } else {
            root.addView(createTopBar());
        }
        if (wheelContainer == null) {
            wheelContainer = new LinearLayout(context);
            wheelContainer.setOrientation(LinearLayout.HORIZONTAL);
            wheelContainer.setGravity(Gravity.CENTER);
            wheelContainer.setBackgroundColor(mPickerOptions.bgColorWheel);
            if (custom instanceof ViewGroup) {
                ((ViewGroup) custom).addView(wheelContainer, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                root.addView(wheelContainer, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        wheelContainer.removeAllViews();
    }

    /** Called by the custom layout hook once the wheels exist. */
    protected void onViewsReady() {
        if (mPickerOptions.customListener != null && contentContainer.getChildCount() > 0) {
            mPickerOptions.customListener.customLayout(contentContainer.getChildAt(0));
        }
    }

    private View createTopBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        int pad = dp(14);
        TextView cancel = barText(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel,
                mPickerOptions.textSizeSubmitCancel, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle,
                mPickerOptions.textSizeTitle, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm,
                mPickerOptions.textSizeSubmitCancel, pad);
        submit.setOnClickListener(v -> {
            returnSelection();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        titleView = title;
        return bar;
    }

    private TextView titleView;

    protected void setTitle(String text) {
        mPickerOptions.textContentTitle = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    private TextView barText(String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected WheelView addWheel(float weight) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setDividerType(mPickerOptions.dividerType);
        wheel.isCenterLabel(mPickerOptions.isCenterLabel);
        wheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    /** Hands the current choice to the select listener (the confirm button does this). */
    protected void returnSelection() {
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        show(null, true);
    }

    /** v is handed back to the select listener. */
    public void show(View v) {
        show(v, true);
    }

    public void show(boolean withAnim) {
        show(null, withAnim);
    }

    public void show(View v, boolean withAnim) {
        clickView = v;
        if (isShowing()) {
            return;
        }
        if (mDialog == null) {
            createDialog();
        }
        mDialog.show();
    }

    private void createDialog() {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
        mDialog.setContentView(contentContainer);
        mDialog.setCancelable(mPickerOptions.cancelable);
        mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        mDialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(BasePickerView.this);
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM;
            lp.width = mPickerOptions.isDialog
                    ? context.getResources().getDisplayMetrics().widthPixels - 2 * dp(30)
                    : WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}

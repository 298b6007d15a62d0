package cn.calririo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialog: an AppCompatDialog configured through a fluent Builder (content view, window
 * animation, gravity, size, dim, click listeners by view id, show/dismiss listeners).
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final List<OnCancelListener> cancelListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        this(context, R.style.custom_dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    public void setAnimStyle(int animStyle) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(animStyle);
        }
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }

    public void setHeight(int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = height;
            window.setAttributes(params);
        }
    }

    public void setBackgroundDimAmount(float dimAmount) {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(dimAmount);
        }
    }

    public void setBackgroundDimEnabled(boolean enabled) {
        Window window = getWindow();
        if (window != null) {
            if (enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    public void addOnShowListener(OnShowListener listener) {
        showListeners.add(listener);
    }

    public void addOnCancelListener(OnCancelListener listener) {
        cancelListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    public boolean post(Runnable r) {
        return HANDLER.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return HANDLER.postDelayed(r, delayMillis);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(cancelListeners)) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /** Click on a view of the dialog's content. */
    public interface OnDialogClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /** A builder with no extras over Builder; kept for the dialogs declared on it. */
    @SuppressWarnings("unchecked")
    public static class BaseBuilder<B extends BaseBuilder<?>> extends Builder<B> {

        public BaseBuilder(Context context) {
            super(context);
        }
    }

    /**
     * Collects the settings and creates the dialog on the first show()/create(). The content view
     * exists from setContentView on, so findViewById works in subclass constructors.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        private BaseDialog dialog;
        private View contentView;
        private int themeId = R.style.custom_dialog;
        private int animStyle = -1;
        private int gravity = Gravity.NO_GRAVITY;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float widthRatio;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private float dimAmount = 0.5f;
        private boolean dimEnabled = true;
        private final SparseArray<OnDialogClickListener> clickArray = new SparseArray<>();
        private final List<OnShowListener> showListeners = new ArrayList<>();
        private final List<OnCancelListener> cancelListeners = new ArrayList<>();
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public String getString(@StringRes int id, Object... args) {
            return context.getString(id, args);
        }

        public int getColor(int id) {
            return ContextCompat.getColor(context, id);
        }

        public Drawable getDrawable(int id) {
            return ContextCompat.getDrawable(context, id);
        }

        public Activity getActivity() {
            Context c = context;
            while (c instanceof ContextWrapper) {
                if (c instanceof Activity) {
                    return (Activity) c;
                }
                c = ((ContextWrapper) c).getBaseContext();
            }
            return null;
        }

        public B setThemeStyle(int themeId) {
            this.themeId = themeId;
            return (B) this;
        }

        public B setContentView(@LayoutRes int id) {
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            if (dialog != null) {
                dialog.setContentView(view);
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = params.width;
            }
            if (params != null && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = params.height;
            }
            return (B) this;
        }

        /** Same as setContentView(int). */
        public B setLayout(@LayoutRes int id) {
            return setContentView(id);
        }

        /** Same as setContentView(int). */
        public B setLayoutId(@LayoutRes int id) {
            return setContentView(id);
        }

        /** Same as setContentView(int). */
        public B setContentLayout(@LayoutRes int id) {
            return setContentView(id);
        }

        public View getContentView() {
            return contentView;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            if (dialog != null) {
                dialog.setAnimStyle(animStyle);
            }
            return (B) this;
        }

        /** Same as setAnimStyle. */
        public B setStyle(int style) {
            return setAnimStyle(style);
        }

        /** Same as setAnimStyle. */
        public B setDialogStyle(int style) {
            return setAnimStyle(style);
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (dialog != null) {
                dialog.setGravity(gravity);
            }
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            if (dialog != null) {
                dialog.setWidth(width);
            }
            return (B) this;
        }

        /** Width as a share of the screen width. */
        public B setWidthRatio(float ratio) {
            this.widthRatio = ratio;
            return setWidth((int) (getResources().getDisplayMetrics().widthPixels * ratio));
        }

        public B setHeight(int height) {
            this.height = height;
            if (dialog != null) {
                dialog.setHeight(height);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setBackgroundDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            if (dialog != null) {
                dialog.setBackgroundDimAmount(dimAmount);
            }
            return (B) this;
        }

        /** Same as setBackgroundDimAmount. */
        public B setDimAmount(float dimAmount) {
            return setBackgroundDimAmount(dimAmount);
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            this.dimEnabled = enabled;
            if (dialog != null) {
                dialog.setBackgroundDimEnabled(enabled);
            }
            return (B) this;
        }

        public B setText(@IdRes int id, CharSequence text) {
            TextView view = findViewById(id);
            view.setText(text);
            return (B) this;
        }

        public B setText(@IdRes int id, @StringRes int stringId) {
            return setText(id, getString(stringId));
        }

        public B setTextColor(@IdRes int id, int color) {
            ((TextView) findViewById(id)).setTextColor(color);
            return (B) this;
        }

        public B setVisibility(@IdRes int id, int visibility) {
            findViewById(id).setVisibility(visibility);
            return (B) this;
        }

        public B setBackground(@IdRes int id, Drawable drawable) {
            findViewById(id).setBackground(drawable);
            return (B) this;
        }

        public B setOnClickListener(@IdRes int id, OnDialogClickListener listener) {
            clickArray.put(id, listener);
            View view = contentView == null ? null : contentView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(dialog, v));
            }
            return (B) this;
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B setClickListener(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B setViewClickListener(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B setOnViewClickListener(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B setButtonClickListener(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B addOnClickListener(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B setButtonClick(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B setButtonListener(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B setButton(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B addClickListener(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Same as setOnClickListener(int, OnDialogClickListener). */
        public B setItemClickListener(@IdRes int id, OnDialogClickListener listener) {
            return setOnClickListener(id, listener);
        }

        /** Sends clicks on these views to this builder's onClick(View). */
        public B setClickViews(@IdRes int... ids) {
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            showListeners.add(listener);
            if (dialog != null) {
                dialog.addOnShowListener(listener);
            }
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            cancelListeners.add(listener);
            if (dialog != null) {
                dialog.addOnCancelListener(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            dismissListeners.add(listener);
            if (dialog != null) {
                dialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        /** Same as addOnDismissListener. */
        public B setOnDismissListener(OnDismissListener listener) {
            return addOnDismissListener(listener);
        }

        public <V extends View> V findViewById(@IdRes int id) {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must be called first");
            }
            return contentView.findViewById(id);
        }

        /** Creates the dialog for the theme; subclasses may return their own dialog type. */
        protected BaseDialog createDialog(Context context, int themeId) {
            return new BaseDialog(context, themeId);
        }

        public BaseDialog create() {
            if (contentView == null) {
                throw new IllegalArgumentException("setContentView must be called first");
            }
            if (dialog == null) {
                dialog = createDialog(context, themeId);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                if (cancelable) {
                    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                }
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = width;
                    params.height = height;
                    params.gravity = gravity;
                    if (animStyle >= 0) {
                        params.windowAnimations = animStyle;
                    }
                    window.setAttributes(params);
                    dialog.setBackgroundDimEnabled(dimEnabled);
                    window.setDimAmount(dimAmount);
                }
                for (OnShowListener l : showListeners) {
                    dialog.addOnShowListener(l);
                }
                for (OnCancelListener l : cancelListeners) {
                    dialog.addOnCancelListener(l);
                }
                for (OnDismissListener l : dismissListeners) {
                    dialog.addOnDismissListener(l);
                }
                for (int i = 0; i < clickArray.size(); i++) {
                    View view = contentView.findViewById(clickArray.keyAt(i));
                    OnDialogClickListener listener = clickArray.valueAt(i);
                    if (view != null) {
                        view.setOnClickListener(v -> listener.onClick(dialog, v));
                    }
                }
            }
            return dialog;
        }

        public BaseDialog show() {
            Activity activity = getActivity();
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return dialog;
            }
            create();
            dialog.show();
            return dialog;
        }

        public boolean isCreated() {
            return dialog != null;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean post(Runnable r) {
            return HANDLER.post(r);
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            return HANDLER.postDelayed(r, delayMillis);
        }

        /** Click on a view wired with setOnClickListener(this); builders override it. */
        @Override
        public void onClick(View v) {
        }
    }
}

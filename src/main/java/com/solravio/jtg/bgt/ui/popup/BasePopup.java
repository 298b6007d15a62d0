package com.solravio.jtg.bgt.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's popup window, configured through a fluent builder like BaseDialog: content view,
 * size, animation, offsets and dismiss listeners.
 */
public class BasePopup extends PopupWindow implements PopupWindow.OnDismissListener {

    public interface OnDismissListener {
        void onDismiss(BasePopup popup);
    }

    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BasePopup(Context context) {
        super(context);
        super.setOnDismissListener(this);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void onDismiss() {
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss(this);
        }
    }

    @SuppressWarnings("unchecked")
    public static class BaseBuilder<B extends BaseBuilder<?>> {

        private final Context context;
        private BasePopup popup;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animStyle = -1;
        private int gravity = Gravity.NO_GRAVITY;
        private int xOffset;
        private int yOffset;
        private boolean touchable = true;
        private boolean outsideTouchable = true;
        private View anchorView;
        private float backgroundAlpha = 1f;
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();

        public BaseBuilder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(@LayoutRes int id) {
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            if (popup != null) {
                popup.setContentView(view);
            }
            return (B) this;
        }

        public View getContentView() {
            return contentView;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return contentView.findViewById(id);
        }

        public B setWidth(int width) {
            this.width = width;
            if (popup != null) {
                popup.setWidth(width);
            }
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            if (popup != null) {
                popup.setHeight(height);
            }
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            if (popup != null) {
                popup.setAnimationStyle(animStyle);
            }
            return (B) this;
        }

        /** Same as setAnimStyle. */
        public B setStyle(int style) {
            return setAnimStyle(style);
        }

        /** Gravity for showAt/showAtLocation. */
        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setXOffset(int offset) {
            this.xOffset = offset;
            return (B) this;
        }

        public B setYOffset(int offset) {
            this.yOffset = offset;
            return (B) this;
        }

        public B setTouchable(boolean touchable) {
            this.touchable = touchable;
            return (B) this;
        }

        public B setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return (B) this;
        }

        /** Dims the host window to this alpha while the popup shows (1 = no dimming). */
        public B setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return (B) this;
        }

        private void applyWindowAlpha(float alpha) {
            if (context instanceof android.app.Activity) {
                android.view.Window window = ((android.app.Activity) context).getWindow();
                android.view.WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = alpha;
                window.setAttributes(params);
            }
        }

        public B setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return (B) this;
        }

        public View getAnchorView() {
            return anchorView;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            dismissListeners.add(listener);
            if (popup != null) {
                popup.addOnDismissListener(listener);
            }
            return (B) this;
        }

        public BasePopup create() {
            if (contentView == null) {
                throw new IllegalArgumentException("setContentView must be called first");
            }
            if (popup == null) {
                popup = new BasePopup(context);
                popup.setContentView(contentView);
                popup.setWidth(width);
                popup.setHeight(height);
                if (animStyle >= 0) {
                    popup.setAnimationStyle(animStyle);
                }
                popup.setFocusable(outsideTouchable);
                popup.setTouchable(touchable);
                popup.setOutsideTouchable(outsideTouchable);
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                for (OnDismissListener listener : dismissListeners) {
                    popup.addOnDismissListener(listener);
                }
                popup.addOnDismissListener(p -> applyWindowAlpha(1f));
            }
            if (backgroundAlpha < 1f) {
                applyWindowAlpha(backgroundAlpha);
            }
            return popup;
        }

        public BasePopup getPopup() {
            return popup;
        }

        public boolean isShowing() {
            return popup != null && popup.isShowing();
        }

        /** Below the anchor, shifted by the offsets. */
        public BasePopup showAsDropDown(View anchor) {
            create();
            if (!popup.isShowing()) {
                popup.showAsDropDown(anchor, xOffset, yOffset, gravity);
            }
            return popup;
        }

        /** In the anchor's window at the gravity and offsets. */
        public BasePopup showAt(View anchor) {
            create();
            if (!popup.isShowing()) {
                popup.showAtLocation(anchor, gravity, xOffset, yOffset);
            }
            return popup;
        }

        /** Same as showAt. */
        public BasePopup show(View anchor) {
            return showAt(anchor);
        }

        public void dismiss() {
            if (popup != null) {
                popup.dismiss();
            }
        }
    }
}

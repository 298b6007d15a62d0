/*
 * An overlay that inflates a hint panel (icon, main text, secondary text) into itself the first
 * time show() is called, then switches it between VISIBLE and INVISIBLE. While the panel is
 * visible it intercepts every touch. The setters only act on views that already exist, so setIcon,
 * setHint and setSupHint take effect only after the first show(). Any background set on this
 * layout is copied onto the panel.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * 提示布局
 */
public final class HintLayout extends SimpleLayout {

    /**
     * 图标
     */
    private ImageView iconView;

    /**
     * 提示文本
     */
    private TextView hintView;

    /**
     * 副提示文本
     */
    private TextView supHintView;

    /**
     * 布局
     */
    private ViewGroup rootView;

    public HintLayout(@NonNull Context context) {
        super(context);
    }

    public HintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HintLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 创建提示布局
     */
    private void inflateLayout() {
        // Inflated with a null parent, so layout_ attributes on the XML root are not applied.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_hint_layout, null);
        iconView = rootView.findViewById(R.id.iv_hint_icon);
        hintView = rootView.findViewById(R.id.iv_hint_text);
        supHintView = rootView.findViewById(R.id.iv_hint_text_sup);
        // Without its own background, the layout takes the theme's windowBackground. rootView is
        // already set at this point, so the overridden setBackground also paints the panel.
        if (getBackground() == null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            Drawable windowBackground = typedArray.getDrawable(0);
            setBackground(windowBackground);
            typedArray.recycle();
        }
        addView(rootView);
    }

    /**
     * 隐藏提示布局
     */
    public void hide() {
        if (rootView != null && isHintShown()) {
            // INVISIBLE rather than GONE, so the panel keeps its place in the layout.
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 提示布局是否已经显示
     */
    public boolean isShowing() {
        return isHintShown();
    }

    public boolean isHintShown() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示提示布局
     */
    public void show() {
        if (rootView == null) {
            // The first call inflates the panel; later calls only change its visibility.
            inflateLayout();
        }
        if (!isHintShown()) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置图标
     *
     * @param resId 图标资源id
     */
    public void setIcon(@DrawableRes int resId) {
        setIcon(getResources().getDrawable(resId));
    }

    /**
     * 设置图标
     *
     * @param drawable 图标
     */
    public void setIcon(Drawable drawable) {
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
        }
    }

    /**
     * 获取图标view
     *
     * @return {@link ImageView}
     */
    public ImageView getImageView() {
        return iconView != null ? iconView : null;
    }

    /**
     * 设置帮助文本
     *
     * @param resId 提示的文本res
     */
    public void setHint(@StringRes int resId) {
        setHint(getResources().getString(resId));
    }

    /**
     * 设置帮助文本
     *
     * @param text 提示的文本
     */
    public void setHint(CharSequence text) {
        // Null text is ignored rather than clearing the view.
        if (hintView != null && text != null) {
            hintView.setText(text);
        }
    }

    /**
     * 设置副帮助文本
     *
     * @param text 提示的文本
     */
    public void setSupHint(CharSequence text) {
        if (supHintView != null && text != null) {
            // The secondary line becomes visible on first use, and nothing in this class hides it
            // again.
            supHintView.setVisibility(VISIBLE);
            supHintView.setText(text);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting the gesture keeps taps from reaching children under the hint while it is
        // shown.
        if (isHintShown()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setBackground(Drawable background) {
        // The background goes on both this layout and the panel; before API 16 the deprecated
        // setBackgroundDrawable does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackground(background);
            if (rootView != null) {
                rootView.setBackground(background);
            }
        } else {
            //noinspection deprecation
            setBackgroundDrawable(background);
            if (rootView != null) {
                //noinspection deprecation
                rootView.setBackgroundDrawable(background);
            }
        }
    }

}

/*
 * A clickable label with a trailing icon that flips a boolean state on each tap. The constructor
 * inflates the text layout, colors it and starts in the expanded state. A tap toggles the state
 * through setExpandable, which stores the flag and redraws the label through updateState, then
 * reports the new state to StateChangeListener.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;

/***
 * 点击切换状态
 */
public class ExpandableImageView extends FrameLayout {

    private TextView textView;
    private boolean expanded;
    private StateChangeListener stateChangeListener;

    private Context context;

    private String expandText = "展开";
    /**
     * The expanded flag shows "展开" with icon_zk_normal; the collapsed state uses "收起" with
     * icon_sq_normal.
     */
    private int expandIcon = R.mipmap.icon_zk_normal;

    private String collapseText = "收起";
    private int collapseIcon = R.mipmap.icon_sq_normal;

    public ExpandableImageView(Context context) {
        this(context, null);
    }

    public ExpandableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.toggle_text_layout, this, true);
        textView = contentView.findViewById(R.id.text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        // Starts with expanded set to true, so the label first reads expandText.
        setExpandable(true);

        textView.setOnClickListener(v -> {
            onClick(v);
        });
    }

    private void onClick(View v) {
        // The state is stored before the listener runs, so isExpanded() already returns the new
        // value inside the callback.
        setExpandable(!expanded);
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(isExpanded());
        }
    }

    private void setLabel(String text, int resId) {
        textView.setText(text);
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }

    }

    /**
     * Changes only the label; the stored expanded flag is untouched.
     */
    public void updateState(boolean expand) {
        if (expand) {
            setLabel(expandText, expandIcon);
        } else {
            setLabel(collapseText, collapseIcon);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Programmatic changes don't notify the listener; only taps through onClick do.
     */
    public void setExpandable(boolean expandable) {
        this.expanded = expandable;
        updateState(expandable);
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public interface StateChangeListener {
        void onStateChanged(boolean isExpanded);
    }

}

/*
 * A title bar that inflates a fixed layout with a back icon, a title, and a right-side icon and
 * text. It exposes the back and right-side views so that callers can set them up. All three
 * constructors repeat the same inflation and binding instead of chaining to one another. By
 * default the back icon finishes the hosting activity. setTitle is the only wrapper; every other
 * change goes through the returned views.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solravio.jtg.bgt.R;

public class TitleBar extends FrameLayout {

    private TextView titleView;

    private ImageView backIconView;

    private ImageView rightIconView;

    private TextView rightTextView;

    public TitleBar(@NonNull Context context) {
        super(context);
        // Inflating with attachToRoot true adds the layout's views under this FrameLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this, true);
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_right);
        rightIconView = findViewById(R.id.iv_right);
        backIconView = findViewById(R.id.iv_back);
        backIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the context is not an Activity instance, for example a wrapping context,
                // the back click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this, true);
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_right);
        rightIconView = findViewById(R.id.iv_right);
        backIconView = findViewById(R.id.iv_back);
        backIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this, true);
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_right);
        rightIconView = findViewById(R.id.iv_right);
        backIconView = findViewById(R.id.iv_back);
        backIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * A view holds a single click listener, so setting one on the returned icon replaces the
     * default finish behaviour.
     */
    public ImageView getIvBack() {
        return backIconView;
    }

    /**
     * The right icon and the right text are returned unchanged; the caller decides their
     * visibility and content.
     */
    public ImageView getRightIcon() {
        return rightIconView;
    }

    public TextView getRightText() {
        return rightTextView;
    }
}

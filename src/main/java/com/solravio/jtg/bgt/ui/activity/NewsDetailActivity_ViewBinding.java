/*
 * Connects NewsDetailActivity to its layout. The constructor looks up the title, the web view and
 * the article title and time views under a root view, stores them in the activity's fields, and
 * sends back-button clicks to onViewClicked through a debouncing listener. unbind nulls all four
 * fields and removes the listener; it works only once and throws IllegalStateException afterwards.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    private View backView;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // With no root given, the window's decor view is used, so every lookup searches the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when an id is missing or has the wrong type, and its
        // message names the field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so any later unbind call takes the throwing branch above.
        this.target = null;

        target.mTitle = null;
        target.mWeb = null;
        target.mTvTitle = null;
        target.mTvTime = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

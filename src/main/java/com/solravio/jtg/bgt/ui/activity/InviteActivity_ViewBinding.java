/*
 * Connects InviteActivity to its layout: it looks up the title view and the four clickable views
 * by id, and routes their clicks into onViewClicked through debouncing listeners. unbind reverses
 * this by clearing the title field and every listener. It may be called only once per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View backView;

    private View weChatView;

    private View momentView;

    private View qqView;

    /**
     * Uses the window's decor view as the root, so every lookup searches the activity's whole view
     * tree.
     */
    @UiThread
    public InviteActivity_ViewBinding(InviteActivity binding) {
        this(binding, binding.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before anything else makes a second unbind call hit the exception above.
        InviteActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        activity.mTitle = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listener classes.
        backView.setOnClickListener(null);
        backView = null;

        weChatView.setOnClickListener(null);
        weChatView = null;

        momentView.setOnClickListener(null);
        momentView = null;

        qqView.setOnClickListener(null);
        qqView = null;
    }

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity binding, View base) {
        target = binding;

        // findRequiredViewAsType fails with the quoted description if R.id.title is missing or is
        // not a TextView.
        binding.mTitle = Utils.findRequiredViewAsType(base, R.id.title, "field 'mTitle'", TextView.class);
        backView = Utils.findRequiredView(base, R.id.back, "method 'onViewClicked'");
        // The debouncing listener drops repeated taps that arrive before the previous click has
        // been handled, so a rapid double tap does not share twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View base) {
                binding.onViewClicked(base);
            }
        });
        weChatView = Utils.findRequiredView(base, R.id.we_chat, "method 'onViewClicked'");
        weChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View base) {
                binding.onViewClicked(base);
            }
        });
        momentView = Utils.findRequiredView(base, R.id.moment, "method 'onViewClicked'");
        momentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View base) {
                binding.onViewClicked(base);
            }
        });
        qqView = Utils.findRequiredView(base, R.id.qq, "method 'onViewClicked'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View base) {
                binding.onViewClicked(base);
            }
        });
    }
}

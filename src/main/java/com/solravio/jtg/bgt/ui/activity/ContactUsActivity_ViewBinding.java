/*
 * Connects ContactUsActivity to its views. The constructor looks up the title and seven clickable
 * views, stores the title in the activity, and wraps each click in a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind reverses this by clearing the title, the listeners and
 * the stored references. After the first unbind, a second call throws.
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

public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private ContactUsActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View backButton;
    private View callButton;
    private View copyButton1;
    private View copyButton2;
    private View copyButton3;
    private View copyButton4;
    private View copyButton5;

    @UiThread
    public ContactUsActivity_ViewBinding(ContactUsActivity activity) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a TextView; the description string appears in
        // that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        backButton = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so a double tap calls onViewClicked once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        callButton = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        callButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        copyButton1 = Utils.findRequiredView(source, R.id.tv_copy_1, "method 'onViewClicked'");
        copyButton1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        copyButton2 = Utils.findRequiredView(source, R.id.tv_copy_2, "method 'onViewClicked'");
        copyButton2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        copyButton3 = Utils.findRequiredView(source, R.id.tv_copy_3, "method 'onViewClicked'");
        copyButton3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        copyButton4 = Utils.findRequiredView(source, R.id.tv_copy_4, "method 'onViewClicked'");
        copyButton4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        copyButton5 = Utils.findRequiredView(source, R.id.tv_copy_5, "method 'onViewClicked'");
        copyButton5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so target's fields can still be cleared after this.target is set
        // to null.
        ContactUsActivity target = this.target;

        // Guards against a second unbind, because the fields below would already be null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitle = null;
        // Removing the listener before dropping the reference stops the view from holding the
        // anonymous listener, which refers to the activity.
        this.backButton.setOnClickListener(null);
        this.backButton = null;
        this.callButton.setOnClickListener(null);
        this.callButton = null;
        this.copyButton1.setOnClickListener(null);
        this.copyButton1 = null;
        this.copyButton2.setOnClickListener(null);
        this.copyButton2 = null;
        this.copyButton3.setOnClickListener(null);
        this.copyButton3 = null;
        this.copyButton4.setOnClickListener(null);
        this.copyButton4 = null;
        this.copyButton5.setOnClickListener(null);
        this.copyButton5 = null;
    }
}

/*
 * Connects NewAccountCheckActivity to its layout. The constructor looks up the title, the
 * new-phone field, the code button and the code field under a root view and stores them in the
 * activity's fields. Clicks on send_code, back and finish all go to onViewClicked through
 * debouncing listeners. unbind nulls those fields, removes the listeners and can succeed only
 * once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.CountdownView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class NewAccountCheckActivity_ViewBinding implements Unbinder {
    private NewAccountCheckActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    private View sendCodeView;

    private View backView;

    private View finishView;

    @UiThread
    public NewAccountCheckActivity_ViewBinding(NewAccountCheckActivity target) {
        // With no root given, the window's decor view is used, so lookups search the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAccountCheckActivity_ViewBinding(final NewAccountCheckActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mOriginalPhone = Utils.findRequiredViewAsType(source, R.id.original_phone, "field 'mOriginalPhone'", EditText.class);
        // send_code is both a field and a click target, so it is looked up once, cast to
        // CountdownView and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onViewClicked'");
        target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", CountdownView.class);
        sendCodeView = view;
        // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mOriginalPwd = Utils.findRequiredViewAsType(source, R.id.original_pwd, "field 'mOriginalPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and then nulled, so a second unbind finds null and throws.
        NewAccountCheckActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mOriginalPhone = null;
        target.mSendCode = null;
        target.mOriginalPwd = null;

        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}

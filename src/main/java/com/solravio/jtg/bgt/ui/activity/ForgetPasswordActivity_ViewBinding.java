/*
 * Binds ForgetPasswordActivity's views by id into its fields and routes clicks on send_code, back
 * and tv_commit to onViewClicked. unbind undoes all of it. The listeners are
 * DebouncingOnClickListener, so taps that come in quick succession are ignored.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.CountdownView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View backView;

    private View commitView;

    private View sendCodeView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'mEtRegisterPwd'", EditText.class);
        target.mEtCheckRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_check_register_pwd, "field 'mEtCheckRegisterPwd'", EditText.class);
        // send_code is both a field and a click target. It is found once, cast to CountdownView
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onViewClicked'");
        target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", CountdownView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back and tv_commit only need listeners. Their views are kept so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call nulls target. Fields are
     * cleared and listeners removed, so the views no longer reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mEtRegisterPwd = null;
        target.mEtCheckRegisterPwd = null;
        target.mSendCode = null;

        sendCodeView.setOnClickListener(null);
        this.sendCodeView = null;
        backView.setOnClickListener(null);
        this.backView = null;
        commitView.setOnClickListener(null);
        this.commitView = null;
    }
}

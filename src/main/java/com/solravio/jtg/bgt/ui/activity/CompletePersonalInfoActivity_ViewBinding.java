/*
 * Binds CompletePersonalInfoActivity's title and its three input fields by id and attaches click
 * listeners to the back and apply buttons. Both buttons call the same onViewClicked(View), which
 * branches on the view id. unbind clears the four fields and both listeners, and it throws
 * IllegalStateException on a second call because target is cleared on the first. The one-argument
 * constructor searches the window's decor view, so the layout must be set before binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CompletePersonalInfoActivity_ViewBinding implements Unbinder {
    private CompletePersonalInfoActivity target;

    /**
     * These views are held only to detach their listeners in unbind; neither button has a field on
     * the activity.
     */
    private View backView;
    private View applyView;

    @UiThread
    public CompletePersonalInfoActivity_ViewBinding(CompletePersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompletePersonalInfoActivity_ViewBinding(final CompletePersonalInfoActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The three edit fields must all be EditText, otherwise binding fails and names the field.
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'mEtPost'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        applyView = view;
        // The debouncing listener ignores a second tap that arrives before it has re-enabled
        // itself, and otherwise passes the apply view on so the activity can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local before the field is nulled, so the rest of the method
        // still has the activity to clear.
        CompletePersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEtCompanyName = null;
        target.mEtName = null;
        target.mEtPost = null;

        backView.setOnClickListener(null);
        backView = null;

        applyView.setOnClickListener(null);
        applyView = null;
    }
}

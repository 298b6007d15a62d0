/*
 * Binds TransferAccountsActivity's views. The constructor looks up the title, order, amount and
 * company text views and both input fields into the activity's fields. It sends clicks on back,
 * copy and commit to the single onViewClicked(View), which tells them apart by view id. unbind
 * clears the fields and detaches the three listeners.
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

public class TransferAccountsActivity_ViewBinding implements Unbinder {
    private TransferAccountsActivity target;

    private View backView;
    private View copyView;
    private View commitView;

    @UiThread
    public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
        // Lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup checks that the view is present and of the given type. The quoted
        // description names the field in the error raised when either check fails.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", TextView.class);
        target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'mOrderMoney'", TextView.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
        target.mBankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'mBankCard'", EditText.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
        // handled, so a quick double tap on any of these views counts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClicked(v);
            }
        });
        // The copy and commit views reuse the same local but keep their own fields, so unbind can
        // reach each listener.
        view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferAccountsActivity target = this.target;
        // target is cleared on the first call, so unbinding twice throws instead of failing on
        // views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mOrderType = null;
        target.mOrderMoney = null;
        target.mCompany = null;
        target.mBankCard = null;
        target.mCompanyName = null;

        // Removing the listeners lets the views drop their references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}

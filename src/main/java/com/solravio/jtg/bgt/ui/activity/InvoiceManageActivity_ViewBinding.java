/*
 * Binds InvoiceManageActivity's views: it looks up mTitle and the four clickable views, all
 * required, and routes each click to onViewClicked through a debouncing listener. It keeps those
 * four views so that unbind can remove the listeners and drop every reference, after which the
 * binding cannot be used again.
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

public class InvoiceManageActivity_ViewBinding implements Unbinder {
    private InvoiceManageActivity target;

    private View applyInvoiceView;
    private View backView;
    private View invoiceHistoryView;
    private View titleManageView;

    @UiThread
    public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target) {
        // Searches the window's decor view, so any view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceManageActivity_ViewBinding(final InvoiceManageActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing or of another type, naming the field
        // or method in the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apply_invoice, "method 'onViewClicked'");
        applyInvoiceView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable posted to
        // the main thread runs, so a quick double tap opens a screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoice_history, "method 'onViewClicked'");
        invoiceHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_manage, "method 'onViewClicked'");
        titleManageView = view;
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
        InvoiceManageActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;

        applyInvoiceView.setOnClickListener(null);
        applyInvoiceView = null;
        backView.setOnClickListener(null);
        backView = null;
        invoiceHistoryView.setOnClickListener(null);
        invoiceHistoryView = null;
        titleManageView.setOnClickListener(null);
        titleManageView = null;
    }
}

/*
 * Wires CompanyManageActivity to its layout. The title and visitor entry go into fields, and
 * visitor, back, sign-time and black list clicks all go to the one onViewClicked, which switches
 * on view id. The kept view references let unbind detach every listener. A second unbind throws,
 * because target is already null.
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

public class CompanyManageActivity_ViewBinding implements Unbinder {
    private CompanyManageActivity target;
    private View viewBack;
    private View viewClKq;
    private View viewBlackList;
    private View viewVisitorManage;

    @UiThread
    public CompanyManageActivity_ViewBinding(CompanyManageActivity activity) {
        // The window's decor view is the root for every lookup, so the layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        CompanyManageActivity target = this.target;
        if (target == null) {
            // A repeated unbind reaches here, because the first call clears target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mVisitorManage = null;
        this.viewVisitorManage.setOnClickListener(null);
        this.viewVisitorManage = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewClKq.setOnClickListener(null);
        this.viewClKq = null;
        this.viewBlackList.setOnClickListener(null);
        this.viewBlackList = null;
    }

    @UiThread
    public CompanyManageActivity_ViewBinding(final CompanyManageActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The visitor entry is needed twice: as the mVisitorManage field whose visibility initData
        // sets, and as a click source. One lookup feeds both.
        View view = Utils.findRequiredView(source, R.id.visitor_manage, "field 'mVisitorManage' and method 'onViewClicked'");
        target.mVisitorManage = Utils.castView(view, R.id.visitor_manage, "field 'mVisitorManage'", TextView.class);
        this.viewVisitorManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back, sign-time and black list are click sources only. Each is required, so a missing id
        // throws with the method name in the message.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_kq, "method 'onViewClicked'");
        this.viewClKq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.black_list, "method 'onViewClicked'");
        this.viewBlackList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}

/*
 * Connects InServiceWorkerListActivity's annotated fields and its click handler to views in a
 * layout, following the Butter Knife binding pattern. The two-argument constructor looks up each
 * required view under the given root and casts it into the activity's field. It gives six
 * clickable views a debouncing listener that forwards the clicked view to onViewClicked, so that
 * method must tell them apart by id. Each clickable view is also held here so unbind can remove
 * its listener. unbind clears the activity's fields and these references once, and a second call
 * throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class InServiceWorkerListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private InServiceWorkerListActivity target;
    /**
     * This and the other view fields keep each clickable view so unbind can detach its listener.
     * Back, search, cancel and exit-group have no activity field, so these fields are their only
     * references here.
     */
    private View viewBack;
    private View viewBtnSearch;
    private View viewTvExitGroup;
    private View viewIvDelete;
    private View viewTvCancel;
    private View viewMoreAction;

    /**
     * Binds against the activity's window decor view, so the activity's layout must already be set
     * on the window or the required lookups below throw.
     */
    @UiThread
    public InServiceWorkerListActivity_ViewBinding(InServiceWorkerListActivity in_service_worker_list_activity) {
        this(in_service_worker_list_activity, in_service_worker_list_activity.getWindow().getDecorView());
    }

    @UiThread
    public InServiceWorkerListActivity_ViewBinding(final InServiceWorkerListActivity in_service_worker_list_activity, View view) {
        this.target = in_service_worker_list_activity;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view has another type, so a layout change fails at binding time rather than as a
        // later null.
        in_service_worker_list_activity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        in_service_worker_list_activity.mEtSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // The description names both the field and the method because this one view serves both;
        // it is used only in the exception message if the lookup fails.
        View ivDelete = Utils.findRequiredView(view, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        in_service_worker_list_activity.mIvDelete = Utils.castView(ivDelete, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        this.viewIvDelete = ivDelete;
        // Every listener here passes the clicked view, so the single onViewClicked tells the six
        // views apart by getId; the debouncing base class drops repeated clicks that arrive in a
        // burst.
        ivDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                in_service_worker_list_activity.onViewClicked(view2);
            }
        });
        in_service_worker_list_activity.mLlBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        View moreAction = Utils.findRequiredView(view, R.id.more_action, "field 'mMoreAction' and method 'onViewClicked'");
        in_service_worker_list_activity.mMoreAction = Utils.castView(moreAction, R.id.more_action, "field 'mMoreAction'", ImageView.class);
        this.viewMoreAction = moreAction;
        moreAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                in_service_worker_list_activity.onViewClicked(view2);
            }
        });
        // From here on the views are bound only for clicks and get no activity field.
        View back = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        this.viewBack = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                in_service_worker_list_activity.onViewClicked(view2);
            }
        });
        View btnSearch = Utils.findRequiredView(view, R.id.btn_search, "method 'onViewClicked'");
        this.viewBtnSearch = btnSearch;
        btnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                in_service_worker_list_activity.onViewClicked(view2);
            }
        });
        View tvCancel = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        this.viewTvCancel = tvCancel;
        tvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                in_service_worker_list_activity.onViewClicked(view2);
            }
        });
        View tvExitGroup = Utils.findRequiredView(view, R.id.tv_exit_group, "method 'onViewClicked'");
        this.viewTvExitGroup = tvExitGroup;
        tvExitGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                in_service_worker_list_activity.onViewClicked(view2);
            }
        });
    }

    /**
     * target is nulled first so that any later call fails the check and throws. Setting each
     * listener to null drops the views' links to these anonymous listeners, which hold the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        InServiceWorkerListActivity in_service_worker_list_activity = this.target;
        if (in_service_worker_list_activity != null) {
            this.target = null;
            in_service_worker_list_activity.mTitle = null;
            in_service_worker_list_activity.mEtSearch = null;
            in_service_worker_list_activity.mIvDelete = null;
            in_service_worker_list_activity.mLlBottom = null;
            in_service_worker_list_activity.mMoreAction = null;
            this.viewIvDelete.setOnClickListener(null);
            this.viewIvDelete = null;
            this.viewMoreAction.setOnClickListener(null);
            this.viewMoreAction = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewBtnSearch.setOnClickListener(null);
            this.viewBtnSearch = null;
            this.viewTvCancel.setOnClickListener(null);
            this.viewTvCancel = null;
            this.viewTvExitGroup.setOnClickListener(null);
            this.viewTvExitGroup = null;
            return;
        }
        // Reached on a second unbind, when target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

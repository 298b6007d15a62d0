/*
 * A click listener that captures a fragment, a record, a view holder, a project and a position
 * when it is built, and passes them with the clicked view to the static
 * ManagerMaintainListFragment.onCancelProjectClick. All fields are final, so each listener stays
 * tied to the values it was created with.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.entity.ManagerListResponse;

public final class ManagerItemClickListener implements View.OnClickListener {
    public final ManagerMaintainListFragment fragment;
    public final ManagerListResponse.DataBean.RecordsBean record;
    public final BaseViewHolder holder;
    public final ManagerListResponse.DataBean.RecordsBean.ProjectListBean project;
    /**
     * Holds the position at creation time and does not read it again on click, so it can be out of
     * date if the list changes afterwards.
     */
    public final int position;
    public ManagerItemClickListener(ManagerMaintainListFragment fragment, ManagerListResponse.DataBean.RecordsBean record,
                                       BaseViewHolder holder,
                                       ManagerListResponse.DataBean.RecordsBean.ProjectListBean project, int position) {
        this.fragment = fragment;
        this.record = record;
        this.holder = holder;
        this.project = project;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ManagerMaintainListFragment.onCancelProjectClick(this.fragment, this.record, this.holder, this.project, this.position, view);
    }
}

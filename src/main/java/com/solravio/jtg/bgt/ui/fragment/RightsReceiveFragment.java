/*
 * Lists the rights-safeguard records of a project that are still waiting to be received, each with
 * a receive button. The parent RightsListFragment loads the list using the filter type and value
 * this subclass supplies: the projectId from the arguments, and 0. Tapping receive sends
 * receiveSafeguardRight for that row's jid through the parent's responseObserver. onResponse then
 * shows the server message and, on success, asks the host RightsActivity to refresh all its
 * fragments, because the item has moved to another list.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.RightsListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.RightsActivity;

import androidx.annotation.Nullable;

/**
 * 待接收权益保障
 */
public class RightsReceiveFragment extends RightsListFragment {

    public static RightsReceiveFragment newInstance(String projectId) {
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        RightsReceiveFragment fragment = new RightsReceiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void receive(String jid) {
        // The loading view is shown before the request so the user cannot act on the list while it
        // runs.
        showLoading();
        ApiRequests.receiveSafeguardRight(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(responseObserver);
    }

    @Override
    protected void onResponse(BaseResponse response) {
        showToast(response.getMsg());
        // The message is always shown; the other lists are refreshed only on success and only when
        // the host is a RightsActivity.
        if (response.isSuccess() && activity instanceof RightsActivity) {
            ((RightsActivity) activity).refreshFragments();
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, RightsListResponse item) {
        super.convertItem(holder, item);

        // Name and phone are joined by a space. Registering the receive button routes its taps to
        // the child-click listener instead of the row's item click.
        holder.setText(R.id.team_leader_name, String.format("%s %s", item.getLabourContractorName(), item.getLabourContractorPhone()))
                .setText(R.id.clue_content, item.getComplaintContent())
                .addOnClickListener(R.id.receive);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RightsListResponse bean = getItem(position);
                // Only the receive button is handled; taps on other registered children are
                // ignored.
                if (view.getId() == R.id.receive) {
                    receive(bean.getJid());
                }
            }
        });
    }

    @Override
    protected String getFilterType() {
        // Reads the projectId saved by newInstance; without arguments, getArguments() is null and
        // this throws.
        return getArguments().getString("projectId");
    }

    @Override
    protected int getFilterValue() {
        // Value 0 selects this list's records; the transfer list passes 3.
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rights_to_receive_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 1 refreshes every fragment in the RightsActivity host, not
        // just this one.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (activity instanceof RightsActivity) {
                ((RightsActivity) activity).refreshFragments();
            }
        }
    }
}

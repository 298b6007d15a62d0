/*
 * Shows complaint clue rows for one project, adding a countdown, receive time, contractor details
 * and complaint text to what RightsListFragment binds. Each row offers mediation, which opens
 * RightsDisposeActivity. It also offers transfer, which asks for confirmation in a two-button
 * dialog and then sends a handleAlarm request whose result goes to the inherited responseObserver.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.RightsListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.RightsDisposeActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;

public class RightsHandlingFragment extends RightsListFragment {

    /**
     * The same action code is sent with the transfer request and passed to RightsDisposeActivity
     * for mediation.
     */
    private static final int ACTION_TYPE = 2;

    public static RightsHandlingFragment newInstance(String projectId) {
        Bundle bundle = new Bundle();
        // Unlike the other list fragments, this one puts the project id into arguments, and
        // getFilterType reads it back from there.
        bundle.putString("projectId", projectId);
        RightsHandlingFragment fragment = new RightsHandlingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 转属地监察大队
     *
     * @param hid 线索id
     */
    private void transferRights(String hid) {
        // Only the clue id, the action code and the value from getFilterType are sent; the other
        // two slots are passed as null.
        showLoading();
        ApiRequests.handleAlarm(
                null,
                ACTION_TYPE,
                null,
                hid,
                getFilterType())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(responseObserver);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, RightsListResponse item) {
        super.convertItem(holder, item);
        // The countdown is formatted as whole hours, so 5 gives 倒计时 5小时. Both action buttons are
        // registered here so that the child click listener in initViews receives them.
        holder.setText(R.id.countdown, String.format("倒计时 %d小时", item.getCountDownHours()))
                .setText(R.id.receive_time, item.getReceiveTime())
                .setText(R.id.team_leader_name, String.format("%s %s", item.getLabourContractorName(), item.getLabourContractorPhone()))
                .setText(R.id.clue_content, item.getComplaintContent())
                .addOnClickListener(R.id.transfer, R.id.mediation);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is fetched before branching so that the dialog's confirm callback can still
            // use its jid after the dialog closes.
            RightsListResponse item = getItem(position);
            if (view.getId() == R.id.mediation) {
                RightsDisposeActivity.start(this, item.getJid(), getFilterType(), ACTION_TYPE);
            } else if (view.getId() == R.id.transfer) {
                new DoubleButtonDialogs.DoubleButtonBuilder(requireContext())
                        .setTitle("无法办理")
                        .setContentText(String.format("原因：%s", "转属地监察大队是指，该反映人反映的情况通过项目部自行调解无法解决，双方不能达成一致。需要属地监察机构处理。点击确定后，系统自动将反映线索推送至属地监察机构"))
                        .setCancelText("取消")
                        .setOnViewClickListener(R.id.tv_cancel, (dialog, customView) -> dialog.dismiss())
                        .setEnsureText("确定")
                        .setOnViewClickListener(R.id.tv_ensure, (dialog, customView) -> {
                            // The transfer runs only on confirm; cancel just dismisses the dialog.
                            dialog.dismiss();
                            transferRights(item.getJid());
                        }).show();
            }
        });
    }

    @Override
    protected String getFilterType() {
        return getArguments().getString("projectId");
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rights_handing_layout;
    }

    @Override
    protected int getFilterValue() {
        return 1;
    }
}

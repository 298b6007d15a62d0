/*
 * Lists a project's upload applications and opens the fill screen for the one the user taps.
 * lazyLoad sends the project id and, when the host is a ValueAddedServiceProActivity, that
 * activity's keyword. A tap passes the application's jid and status to
 * ValueAddedServiceProFillActivity. convert picks the time line and shows or hides extra views
 * according to the application status.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AttendanceUploadApplyVo;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ValueAddedServiceProActivity;
import com.solravio.jtg.bgt.ui.activity.ValueAddedServiceProFillActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ValueAddedServiceProApplyFragment extends BaseRecyclerViewFragment<AttendanceUploadApplyVo> {
    /**
     * Assigned in newInstance and sent to the request as it is, including when it is null.
     */
    private Integer projectId;

    /**
     * Reads the host's keyword on every call, so a keyword changed in the host applies on the next
     * load. Any other host gives null.
     */
    private String getActivityType() {
        if (activity instanceof ValueAddedServiceProActivity) {
            return ((ValueAddedServiceProActivity) activity).getKeyword();
        }
        return null;
    }

    public static ValueAddedServiceProApplyFragment newInstance(Integer projectId) {
        ValueAddedServiceProApplyFragment fragment = new ValueAddedServiceProApplyFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The last argument is the host keyword, or null when the host is another activity.
        ApiRequests.getUploadApplies(projectId, page, pageSize, getActivityType())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<AttendanceUploadApplyVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<AttendanceUploadApplyVo> response) {
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<AttendanceUploadApplyVo> list = response.getData();
                            if (list != null) {
                                setData(list.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int status = getItem(position).getStatus();
                // Passes the item's jid and current status, plus a fixed 1, to the fill activity.
                ValueAddedServiceProFillActivity.launch(activity, getItem(position).getJid(), status, 1);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_value_added_service_pro_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceUploadApplyVo applyVo) {
        super.convert(holder, applyVo);
        int status = applyVo.getStatus();
        String timeLine = null;
        View group = holder.getView(R.id.group);
        View reason = holder.getView(R.id.reason);
        // Both views are hidden first because view holders are reused. Without this, a reason view
        // shown for a rejected row would stay visible on a recycled row with another status.
        group.setVisibility(View.GONE);
        reason.setVisibility(View.GONE);
        // Status 1 shows the submit time with the group visible. Status 2 shows the approval time
        // with the group visible. Status 3 shows the rejection time and the reason view. Any other
        // status leaves the time line null and both views hidden.
        switch (status) {
            case 1:
                timeLine = String.format("提交时间：%s", applyVo.getCreateTime());
                group.setVisibility(View.VISIBLE);
                break;
            case 2:
                timeLine = String.format("审核通过时间：%s", applyVo.getAuditTime());
                group.setVisibility(View.VISIBLE);
                break;
            case 3:
                timeLine = String.format("审核不通过时间：%s", applyVo.getAuditTime());
                reason.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The reason text is set on every row, but it is visible only for status 3 because of the
        // switch above.
        holder.setText(R.id.title, applyVo.getProjectName())
                .setText(R.id.time1, String.format("开通时间：%s至%s", applyVo.getStartDate(), applyVo.getEndDate()))
                .setText(R.id.value1, String.format("申请天数：%s", applyVo.getDays()))
                .setText(R.id.value2, String.format("实付金额：%s元", applyVo.getRealPayAmount()))
                .setText(R.id.reason, String.format("理由：%s", applyVo.getSendBackCause()))
                .setText(R.id.time2, timeLine);
    }
}

/*
 * Lists attendance-import applications for one project, filtered by a service code read from the
 * host activity when each request is built. Responses with code 0 and non-null data go to setData,
 * and anything else goes to showError. Each row shows the project, the service period and the
 * amounts, plus a time and a reason section that depend on the status. Tapping a row opens
 * ValueAddedServiceFillActivity with the record's jid and status.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AttendanceImportApplyVO;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ValueAddedServiceActivity;
import com.solravio.jtg.bgt.ui.activity.ValueAddedServiceFillActivity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ValueAddedServiceListFragment extends BaseRecyclerViewFragment<AttendanceImportApplyVO> {

    /**
     * Returns the host's keyword only when the host is a ValueAddedServiceActivity; in any other
     * host the filter is null.
     */
    private String getServiceCode() {
        if (activity instanceof ValueAddedServiceActivity) {
            return ((ValueAddedServiceActivity) activity).getKeyword();
        }
        return null;
    }

    /**
     * Boxed, so it can be null, and it is passed to the request as it is.
     */
    private Integer projectId;

    public static ValueAddedServiceListFragment newInstance(Integer projectId) {
        ValueAddedServiceListFragment fragment = new ValueAddedServiceListFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // getServiceCode is called for each request, so a keyword changed in the host applies on
        // the next load.
        ApiRequests.getAttendanceImportApplies(projectId, page, pageSize, getServiceCode())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<AttendanceImportApplyVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<AttendanceImportApplyVO> response) {
                        // Success needs code 0 and non-null data; anything else falls through to
                        // onError with the server's message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<AttendanceImportApplyVO> data = response.getData();
                            if (data != null) {
                                final List<AttendanceImportApplyVO> records = data.getRecords();
                                setData(records);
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
                // Reads the tapped record's status and passes it with the jid and a fixed 1 to the
                // fill screen.
                int type = getItem(position).getStatus();
                ValueAddedServiceFillActivity.launch(activity,
                        getItem(position).getJid(), type, 1);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_value_added_service_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceImportApplyVO item) {
        super.convert(helper, item);
        int type = item.getStatus();
        View group = helper.getView(R.id.group);
        View reason = helper.getView(R.id.reason);
        // Both optional sections are reset to GONE on every bind because rows are reused, and then
        // the status turns on at most one of them.
        group.setVisibility(View.GONE);
        reason.setVisibility(View.GONE);

        // Stays null for any status other than 1, 3 or 4, so time2 is then set to null.
        String time2 = null;

        // Status 1 shows the submit time and group, 3 shows the audit time and reason, 4 shows the
        // audit time and group, and any other status shows neither.
        switch (type) {
            case 1: {
                time2 = String.format("提交时间：%s", item.getCreateTime());
                group.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                time2 = String.format("审核不通过：%s", item.getAuditTime());
                reason.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                time2 = String.format("审核通过：%s", item.getAuditTime());
                group.setVisibility(View.VISIBLE);
                break;
            }
        }

        helper.setText(R.id.title, item.getProjectName())
                .setText(R.id.time1, String.format("开通时间：%s至%s",
                        item.getStartDate(), item.getEndDate())
                )
                .setText(R.id.value1, String.format("应付金额：%s元", item.getPayAmount()))
                .setText(R.id.value2, String.format("实付金额：%s元", item.getRealPayAmount()))
                .setText(R.id.reason, String.format("理由：%s", item.getSendBackCause()))
                .setText(R.id.time2, time2);
    }


}

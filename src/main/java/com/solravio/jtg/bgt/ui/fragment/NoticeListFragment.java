/*
 * Lists rectification notices for one notice type and source, filtered by status, name and date. A
 * tap opens the notice detail screen for a result, and a RESULT_OK answer to that request reloads
 * the list. The filter setters only store values and never reload, so the caller must start the
 * next load. Two setters share each field: setDangerState and setFilterStatus write filterStatus,
 * setStartDate and setFilterName write filterName, and setEndDate and setFilterDate write
 * filterDate.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.NotarizeStatus;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.NoticeResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.QSafeNoticeDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NoticeListFragment extends BaseRecyclerViewFragment<NoticeResponse> {

    /**
     * Request code that onActivityResult checks to tell the detail screen's result apart from
     * others.
     */
    private static final int REQUEST_DETAIL = 0x01;

    private int noticeType;
    /**
     * Only passed on to the detail screen; the list request does not use it.
     */
    private String sourceName;

    /**
     * Sent both with the list request and to the detail screen.
     */
    private String sourceType;
    /**
     * Defaults to 0 until a setter runs, and that 0 is sent with the request.
     */
    private int filterStatus;
    private String filterName;
    private String filterDate;

    public void setDangerState(int dangerState) {
        filterStatus = dangerState;
    }

    /**
     * Writes filterName, the same field setFilterName writes, so whichever setter runs last wins.
     */
    public void setStartDate(String startDate) {
        filterName = startDate;
    }

    /**
     * Writes filterDate, shared with setFilterDate.
     */
    public void setEndDate(String endDate) {
        filterDate = endDate;
    }

    public static NoticeListFragment newInstance(int noticeType, String sourceName, String sourceType) {
        NoticeListFragment instance = new NoticeListFragment();
        instance.noticeType = noticeType;
        instance.sourceName = sourceName;
        instance.sourceType = sourceType;
        return instance;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The filters are read when the request is built, so changes take effect only on the next
        // load.
        ApiRequests.listRectificationNotices(page, pageSize, noticeType, sourceType, filterStatus, filterName, filterDate)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<NoticeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseListResponse<NoticeResponse> response) {
                        // The data is read before the code is checked; failure is reported only
                        // when the code is not 0 or the data is null.
                        BaseListResponse.ListBean<NoticeResponse> data = response.getData();
                        if (response.getCode() == 0 && data != null) {
                            setData(data.getRecords());
                        } else {
                            onError(new Exception(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    // Completion does nothing here.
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
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                NoticeResponse item = getItem(position);
                // Starts the detail screen from this fragment, so its result comes back to this
                // fragment's onActivityResult under REQUEST_DETAIL.
                QSafeNoticeDetailActivity.start(NoticeListFragment.this,
                        item.getJid(), sourceType,
                        sourceName, REQUEST_DETAIL);

            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_qsafe_list_notice_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeResponse response) {
        super.convert(helper, response);
        String time = response.getRectificationInspectDate();
        // A null date becomes empty so the label reads "检查：" and not "检查：null".
        if (time == null) time = "";
        helper.setText(R.id.check_time, "检查：" + time)
                .setText(R.id.check_name, response.getInspectName())
                .setText(R.id.content, response.getTitle())
                .setText(R.id.manager, response.getLinkMan())
                .setText(R.id.deadline, response.getRectificationTerm());
        // TextUtils.isEmpty treats both null and "" as empty, and either one shows "暂无".
        if (TextUtils.isEmpty(response.getRectificationName())) {
            helper.setText(R.id.name, "暂无");
        } else {
            helper.setText(R.id.name, response.getRectificationName());
        }

        // In this adapter library, setGone(id, true) makes the view visible, so each matched
        // status shows the badge with its own label and colour.
        if (response.getStatus() == NotarizeStatus.PROJECT_NOTARIZE.getType()) {
            helper.setText(R.id.state, NotarizeStatus.PROJECT_NOTARIZE.getKey())
                    .setGone(R.id.state, true)
                    .setBackgroundColor(R.id.state, ContextCompat
                            .getColor(activity, R.color.FFFF47));
        } else if (response.getStatus() == NotarizeStatus.EXAMINER_NOTARIZE.getType()) {
            helper.setText(R.id.state, NotarizeStatus.EXAMINER_NOTARIZE.getKey())
                    .setGone(R.id.state, true)
                    .setBackgroundColor(R.id.state, ContextCompat
                            .getColor(activity, R.color.theme_color));
        } else if (response.getStatus() == NotarizeStatus.ALREADY_NOTARIZE.getType()) {
            helper.setText(R.id.state, NotarizeStatus.ALREADY_NOTARIZE.getKey())
                    .setGone(R.id.state, true)
                    .setBackgroundColor(R.id.state, ContextCompat
                            .getColor(activity, R.color.FF3ECF6E));
        } else {
            // Any status that matches none of the three hides the badge.
            helper.setGone(R.id.state, false);
        }
    }

    /**
     * Stores the date filter without reloading.
     */
    public void setFilterDate(String filterDate) {
        this.filterDate = filterDate;
    }

    /**
     * Stores the name filter without reloading.
     */
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Stores the status filter without reloading.
     */
    public void setFilterStatus(int filterStatus) {
        this.filterStatus = filterStatus;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail screen returns RESULT_OK for REQUEST_DETAIL; a cancel or
        // another request code leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL){
            refresh();
        }
    }
}

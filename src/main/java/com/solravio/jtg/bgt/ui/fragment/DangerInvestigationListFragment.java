/*
 * Shows a paged list of hidden-danger rectification records and lets the user merge-select them.
 * `lazyLoad` builds a filter request from fields set through `newInstance` and the setters, counts
 * the mergeable records it receives, and hands them to the base list. Tapping an item either opens
 * its detail screen for a result or, in select mode, toggles its check. `cancelSelect` and
 * `selectAll` share the `selectMode` and `mergeableCount` state with the hosting
 * `DangerInvestigationActivity`, whose all-checked box and bottom bar are kept in step.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.CheckNet;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.calendar.constant.InspectionStatus;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.RiskLevel;
import com.solravio.calendar.constant.SpotCheckResult;
import com.solravio.jtg.bgt.entity.DangerInvestigationListBean;
import com.solravio.jtg.bgt.entity.DangerInvestigationListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.DangerInvestigationActivity;
import com.solravio.jtg.bgt.ui.activity.HiddenDangerDetailActivity;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DangerInvestigationListFragment extends BaseRecyclerViewFragment<DangerInvestigationListResponse.DataBean.RecordsBean> {

    /**
     * Request code used to open the detail screen; `onActivityResult` refreshes the list only when
     * this code comes back with `RESULT_OK`.
     */
    public static final int REQUEST_CODE = 0;

    private static final String LOG_TAG = "DangerInvestigationList";

    /**
     * Decides which request `ApiRequests` makes, which date field is shown and whether long-press
     * merge selection and the sampling row are offered.
     */
    private ManagementMode moduleType;
    private String projectJid;
    private String corpJid;
    private int listType;
    /**
     * Filter fields start at -1, and `lazyLoad` sends a value only when it is above zero, so both
     * -1 and 0 mean no filter.
     */
    private int status = -1;
    private int dangerType = -1;
    private int recordStatus = -1;
    //逾期整改
    private int overdueStatus = -1;

    private String startDate;
    private String endDate;
    private int record = -1;
    private int questionType = -1;
    private int type;


    /**
     * Number of loaded records whose `isHasMerge()` is true, summed over every page since the last
     * first-page load; compared with the checked count to decide all-checked.
     */
    private int mergeableCount;
    /**
     * True while the list is in multi-select merge mode; flipped only by `cancelSelect`.
     */
    private boolean selectMode;

    private String spotCheckStartDate;
    private String spotCheckEndDate;
    /**
     * Boxed so that null can mean no spot-check filter; it is passed to the request unchanged.
     */
    private Integer spotCheckStatus;

    public void setSpotCheckDateRange(String startDate, String endDate) {
        this.spotCheckStartDate = startDate;
        this.spotCheckEndDate = endDate;
    }

    public void setSpotCheckStatus(Integer spotCheckStatus) {
        this.spotCheckStatus = spotCheckStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Sets the fields directly instead of using arguments, so these values live only on this
     * instance.
     */
    public static DangerInvestigationListFragment newInstance(
            String corpJid, String projectJid, ManagementMode moduleType,
            int listType, int status, int dangerType, int type) {

        DangerInvestigationListFragment fragment = new DangerInvestigationListFragment();
        fragment.moduleType = moduleType;
        fragment.listType = listType;
        fragment.corpJid = corpJid;
        fragment.projectJid = projectJid;
        fragment.status = status;
        fragment.dangerType = dangerType;
        fragment.type = type;
        return fragment;
    }

    public void setDangerType(int dangerType) {
        this.dangerType = dangerType;
    }

    public void setOverdueStatus(int overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_danger_investigation;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        DangerInvestigationListBean params = new DangerInvestigationListBean();
        params.setCurrent(page);
        params.setSize(pageSize);
        // Each optional filter becomes null unless positive, e.g. `dangerType` -1 or 0 is sent as
        // null, while 2 is sent as 2. `type` below is always sent as is.
        params.setDangerType(this.dangerType > 0 ? this.dangerType : null);
        params.setOverdueStatus(this.overdueStatus > 0 ? this.overdueStatus : null);
        params.setRecord(this.record > 0 ? this.record : null);
        params.setQuestionType(this.questionType > 0 ? this.questionType : null);
        params.setStatus(this.status > 0 ? this.status : null);
        params.setStartDate(startDate);
        params.setEndDate(endDate);
        params.setSpotCheckStartDate(spotCheckStartDate);
        params.setSpotCheckEndDate(spotCheckEndDate);
        params.setSpotCheckStatus(spotCheckStatus);
        params.setProjectJid(projectJid);
        params.setType(type);
        // A first-page load starts a new list, so the mergeable count and the activity's
        // all-checked box are reset before the new records are counted.
        if (page == getFirstPage()) {
            mergeableCount = 0;

            if (activity instanceof DangerInvestigationActivity) {
                ((DangerInvestigationActivity) activity).setAllChecked(false);
            }
        }

        Log.d(LOG_TAG, "initData() called" + new Gson().toJson(params));
        ApiRequests.listDangerInvestigations(moduleType, listType, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DangerInvestigationListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DangerInvestigationListResponse response) {
                        // Only a non-null response with code 0 and a data object reaches
                        // `setData`; every other case falls through to `showError(null)`.
                        if (response != null && response.getCode() == 0) {
                            DangerInvestigationListResponse.DataBean data = response.getData();
                            if (data != null) {
                                List<DangerInvestigationListResponse.DataBean.RecordsBean> records = data.getRecords();
                                // Adds to `mergeableCount` rather than setting it, so that with 2
                                // mergeable on page one and 3 on page two the count is 5.
                                for (DangerInvestigationListResponse.DataBean.RecordsBean record : records) {
                                    if (record.isHasMerge()) {
                                        mergeableCount++;
                                    }
                                }
                                setData(records);
                                return;
                            }
                        }

                        showError(null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode a tap toggles the check only on mergeable items; outside select
                // mode it opens the detail screen.
                DangerInvestigationListResponse.DataBean.RecordsBean item = getItem(position);
                if (selectMode) {
                    if (!item.isHasMerge()) {
                        showToast("该整改单不可合并");
                    } else {
                        item.setChecked(!item.isChecked());
                        DangerInvestigationListFragment.this.adapter.notifyDataSetChanged();
                        // All-checked holds when every mergeable record loaded so far is checked,
                        // e.g. 5 checked out of `mergeableCount` 5.
                        boolean allChecked = getCheckedMergeableRecords().size() == mergeableCount;
                        if (DangerInvestigationListFragment.this.activity instanceof DangerInvestigationActivity) {
                            ((DangerInvestigationActivity) DangerInvestigationListFragment.this.activity).setAllChecked(allChecked);
                        }
                    }
                } else {
                    HiddenDangerDetailActivity.startForFragment(
                            moduleType,
                            DangerInvestigationListFragment.this,
                            item.getJid(),
                            listType,
                            REQUEST_CODE
                    );
                }
            }
        });
        // Long-press merge selection is offered only in `QUALITY_SAFETY_MANAGEMENT` mode.
        if (moduleType == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            adapter.setOnItemLongClickListener((adapter, view, position) -> {
                // Returning false while already selecting leaves the long press unconsumed;
                // otherwise it enters select mode and consumes the event.
                if (selectMode) {
                    return false;
                } else {
                    cancelSelect();
                    return true;
                }
            });
        }
    }

    /**
     * Collects from all loaded adapter data, not only visible rows, and skips checked items that
     * are not mergeable.
     */
    public List<DangerInvestigationListResponse.DataBean.RecordsBean> getCheckedMergeableRecords() {
        List<DangerInvestigationListResponse.DataBean.RecordsBean> list = new ArrayList<>();
        for (DangerInvestigationListResponse.DataBean.RecordsBean bean : adapter.getData()) {
            if (bean.isChecked() && bean.isHasMerge()) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                refresh();
            }
        }
    }

    // 切换多选合并模式，并清空已选项
    @CheckNet
    public void cancelSelect() {
        // With no network, the mode is left unchanged and only a toast is shown.
        if (!NetworkUtils.isNetworkConnected(MyApplication.getInstance())) {
            ToastUtils.show(R.string.network_error);
            return;
        }
        // Toggles the mode, shows or hides the activity's bottom bar to match, and clears every
        // check, so entering or leaving select mode always starts with nothing selected.
        selectMode = !selectMode;
        if (activity instanceof DangerInvestigationActivity) {
            ((DangerInvestigationActivity) activity).setBottomContainerVisible(selectMode);
            ((DangerInvestigationActivity) activity).setAllChecked(false);
        }
        selectAll(false);
    }

    /**
     * @return 是否存在可合并的项
     */
    public boolean selectAll(boolean selectAll) {
        // With no mergeable records it returns false without touching any item or the adapter.
        if (mergeableCount == 0) {
            return false;
        }
        for (DangerInvestigationListResponse.DataBean.RecordsBean bean : adapter.getData()) {
            // Only mergeable items can become checked; with `selectAll` false every item is
            // unchecked.
            bean.setChecked(selectAll && bean.isHasMerge());
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, DangerInvestigationListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // The inspection date field depends on the mode. With this helper, `setGone(id, true)`
        // makes the view visible, so the overdue mark shows for positive `overdueDays`. The check
        // box shows only for mergeable items in select mode, and the sampling row shows only
        // outside `QUALITY_SAFETY_MANAGEMENT`.
        helper.setText(R.id.check_time, String.format("检查：%s", moduleType == ManagementMode.QUALITY_SAFETY_MANAGEMENT ? item.getRectificationInspectDate() : item.getInspectTime()))
                .setText(R.id.check_name, item.getInspectName())
                .setText(R.id.content, item.getDangerContent())
                .setText(R.id.time, item.getRectificationTerm())
                .setText(R.id.level, item.getDangerStr())
                .setGone(R.id.over_time, item.getOverdueDays() > 0)
                .setImageResource(R.id.check, item.isChecked() ? R.mipmap.checked : R.mipmap.unchecked)
                .setGone(R.id.check, this.selectMode && item.isHasMerge())
                .setText(R.id.sampling_status, SpotCheckResult.getText(item.getSpotCheckStatus()))
                .setGone(R.id.sampling_container, moduleType != ManagementMode.QUALITY_SAFETY_MANAGEMENT);

        // An empty or null rectifier name is replaced by a placeholder.
        if (TextUtils.isEmpty(item.getRectificationUserName())) {
            helper.setText(R.id.name, "暂无");
        } else {
            helper.setText(R.id.name, item.getRectificationUserName());
        }
        // Only the first file in the list is shown as the thumbnail; with no files the image view
        // is hidden.
        if (ListUtil.isNotEmpty(item.getFileList())) {
            helper.setVisible(R.id.image, true);
            ImageLoader.loadAdaptive(activity,
                    item.getFileList().get(0).getUrl(),
                    helper.getView(R.id.image),
                    10);
        } else {
            helper.setVisible(R.id.image, false);
        }
        // Each of the four known statuses gets its own label and background color; any other
        // status hides the badge.
        if (item.getStatus() == InspectionStatus.TO_BE_RECTIFIED.getType()) {
            helper.setText(R.id.state, InspectionStatus.TO_BE_RECTIFIED.getKey())
                    .setGone(R.id.state, true)
                    .setBackgroundColor(R.id.state, ContextCompat.getColor(activity, R.color.F5A623));
        } else if (item.getStatus() == InspectionStatus.QUALIFIED.getType()) {
            helper.setText(R.id.state, InspectionStatus.QUALIFIED.getKey())
                    .setGone(R.id.state, true)
                    .setBackgroundColor(R.id.state, ContextCompat.getColor(activity, R.color.FF3ECF));
        } else if (item.getStatus() == InspectionStatus.UNQUALIFIED.getType()) {
            helper.setText(R.id.state, InspectionStatus.UNQUALIFIED.getKey())
                    .setGone(R.id.state, true)
                    .setBackgroundColor(R.id.state, ContextCompat.getColor(activity, R.color.F66D61));
        } else if (item.getStatus() == InspectionStatus.TO_BE_REVIEWED.getType()) {
            helper.setText(R.id.state, InspectionStatus.TO_BE_REVIEWED.getKey())
                    .setGone(R.id.state, true)
                    .setBackgroundColor(R.id.state, ContextCompat.getColor(activity, R.color.D7D7D7));
        } else {
            helper.setGone(R.id.state, false);
        }
        // Text color of the risk-level label is picked by matching `dangerType` against the
        // `RiskLevel` values.
        if (item.getDangerType() == RiskLevel.LOW.getType()) {
            helper.setTextColor(R.id.level, ContextCompat.getColor(activity, R.color.FF3333));
        } else if (item.getDangerType() == RiskLevel.NORMAL.getType()) {
            helper.setTextColor(R.id.level, ContextCompat.getColor(activity, R.color.F5A623));
        } else if (item.getDangerType() == RiskLevel.GREATER.getType()) {
            helper.setTextColor(R.id.level, ContextCompat.getColor(activity, R.color.FF5000));
        } else if (item.getDangerType() == RiskLevel.SIGNIFICANT.getType()) {
            helper.setTextColor(R.id.level, ContextCompat.getColor(activity, R.color.D0021B));
        }
    }
}

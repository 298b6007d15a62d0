/*
 * Lists supplementary attendance applications as a paged list inside SupplementWorkActivity,
 * filtered by project, date, keyword and status. newInstance sets the query fields. lazyLoad
 * fetches a page, stores the server total and asks the host to update its counts, then passes the
 * records to setData. On the waiting-status list a long press enters select mode; after that, taps
 * toggle each record's checked flag, the host reads the selection through getCheckedRecords, and
 * the host's check-all control is kept in step. Outside select mode a tap opens the detail screen,
 * and an OK result from it makes the host reapply its month filter.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.calendar.constant.ResponseStatus;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.SupplementWorkResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.SupplementWorkActivity;
import com.solravio.jtg.bgt.ui.activity.SupplementWorkDetailActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 补工
 */
public class SupplementWorkFragment extends BaseRecyclerViewFragment<SupplementWorkResponse.DataBean.RecordsBean> {

    private static final String TAG = "SupplementWorkFragment";

    /**
     * Sent as the date filter on each request and replaced through setDate.
     */
    private String date;

    /**
     * 项目ID
     */
    private String projectId;

    /**
     * 状态类型
     */
    private int statusType = ResponseStatus.WAIT.getType();

    /**
     * 正在选择
     */
    private boolean selectMode;

    /**
     * 是否拥有补工权限
     */
    private boolean hasCompensationPermission;

    /**
     * 搜索关键字
     */
    private String keyword;

    /**
     * Set in onAttach by a direct cast, so this fragment has to be hosted by
     * SupplementWorkActivity; any other host makes the cast throw ClassCastException.
     */
    private SupplementWorkActivity supplementActivity;

    /**
     * 每种状态的总数
     */
    private int total;

    /**
     * Assigns the query fields directly on the new instance rather than through fragment
     * arguments.
     */
    public static SupplementWorkFragment newInstance(String projectId, String date, boolean hasCompensationPermission, int statusType) {
        SupplementWorkFragment fragment = new SupplementWorkFragment();
        fragment.projectId = projectId;
        fragment.date = date;
        fragment.hasCompensationPermission = hasCompensationPermission;
        fragment.statusType = statusType;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_supplement_work;
    }

    /**
     * Tells the host to update its count display after total changes; hosts of other types are
     * skipped.
     */
    private void updateActivityTotal() {
        if (activity instanceof SupplementWorkActivity) {
            ((SupplementWorkActivity) activity).updateNumber();
        }
    }

    public int getStatusType() {
        return statusType;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Marks only the records already loaded into the adapter, not the whole server-side total, and
     * then redraws every row.
     */
    public void selectAll(boolean selectAll) {
        for (SupplementWorkResponse.DataBean.RecordsBean record : adapter.getData()) {
            record.setChecked(selectAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows redraw their check icons on the next adapter refresh.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Reloads only when isImmersionEnabled() is true; otherwise the new date waits for the next
     * load. setKeyword, by contrast, reloads every time.
     */
    public void setDate(String date) {
        this.date = date;
        if (isImmersionEnabled()) {
            refresh();
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // The request carries the base class's current page and pageSize, so each call fetches
        // whichever page the base class is on.
        ApiRequests.getSupplementWorkPage(projectId, date, keyword, page, pageSize, statusType)
                .compose(RxSchedulers.<SupplementWorkResponse>applySchedulers())
                .subscribe(new Observer<SupplementWorkResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(SupplementWorkResponse response) {
                        if (response != null && response.getCode() == 0) {
                            SupplementWorkResponse.DataBean data = response.getData();
                            if (data != null) {
                                // This is the server's count for this status type, not the number
                                // of rows loaded so far.
                                total = data.getTotal();
                                updateActivityTotal();

                                // A first-page load replaces the rows, so the host's check-all box
                                // is cleared to match.
                                if (page == getFirstPage() && activity instanceof SupplementWorkActivity) {
                                    ((SupplementWorkActivity) activity).setCheckAllItem(false);
                                }
                                setData(data.getRecords());
                                return;
                            }
                        }
                        // Reached for a null response, a non-zero code or null data; showError
                        // receives null because no exception exists.
                        showError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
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

        Log.d(TAG, "initView() called");
        adapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        // Only the waiting status registers the long press, so lists with other statuses never
        // enter select mode through this fragment.
        if (statusType == ResponseStatus.WAIT.getType()) {
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // A long press while already in select mode changes nothing, and the handler
                    // still returns true to consume the press.
                    if (!selectMode) {
                        // 进入选择模式
                        selectMode = true;
                        SupplementWorkFragment.this.adapter.notifyDataSetChanged();
                        if (activity instanceof SupplementWorkActivity) {
                            ((SupplementWorkActivity) activity).setBottomBarVisible(true);
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * The only request code this fragment uses; onActivityResult compares against it.
     */
    private static final int REQUEST_CODE_DETAIL = 0;

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        SupplementWorkResponse.DataBean.RecordsBean item = getItem(position);
        if (selectMode) {
            // Toggles the row, then recounts every loaded row; check-all is reported only when
            // every row is checked, so 3 of 3 gives true and 2 of 3 gives false.
            item.setChecked(!item.isChecked());
            this.adapter.notifyDataSetChanged();
            boolean checkAll = true;
            int checkedCount = 0;
            List<SupplementWorkResponse.DataBean.RecordsBean> data = this.adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                SupplementWorkResponse.DataBean.RecordsBean itemNew = data.get(i);
                if (itemNew.isChecked()) {
                    checkedCount++;
                }
            }
            if (checkedCount == data.size()) {
                checkAll = true;
            } else {
               checkAll = false;
            }
            if (activity instanceof SupplementWorkActivity) {
                ((SupplementWorkActivity) activity).setCheckAllItem(checkAll);
            }
        } else {
            // The detail screen receives the whole record and the permission flag, and its result
            // comes back through onActivityResult.
            Intent intent = new Intent(activity, SupplementWorkDetailActivity.class);
            intent.putExtra("recordsBean", item);
            intent.putExtra("hasCompensationPermission", hasCompensationPermission);
            startActivityForResult(intent, REQUEST_CODE_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the detail request makes the host reapply its month filter; any
        // other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DETAIL) {
                supplementActivity.applyMonthFilter();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        supplementActivity = (SupplementWorkActivity) context;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, SupplementWorkResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);

        // Sex 0 shows male and anything else shows female. An age of 0 shows "none"; otherwise the
        // age is computed from the birthday in yyyy-MM-dd rather than taken from getAge. The
        // project line is always visible, and the check icon's visibility follows selectMode.
        helper.setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_apply_time, "提交时间：" + item.getCreateTime())
                .setText(R.id.tv_sex, item.getSex() == 0 ? "男" : "女")
                .setText(R.id.tv_age, item.getAge() == 0 ? "暂无" : DateUtil.calculateAgeWithFormat(item.getBirthday(), "yyyy-MM-dd") + "岁")
                .setText(R.id.tv_work_type, item.getWorkTypeStr())
                .setText(R.id.tv_project_name, "所属项目：" + item.getProjectName())
                .setGone(R.id.tv_project_name, true)
                .setImageResource(R.id.check, item.isChecked() ? R.mipmap.checked : R.mipmap.unchecked)
                .setGone(R.id.check, selectMode);

        ImageLoader.loadThumbnail(activity, item.getHeadImgUrl(), helper.getView(R.id.head_img));
    }

    /**
     * Collects checked rows in adapter order from the loaded pages only; an empty list means
     * nothing is checked.
     */
    public List<SupplementWorkResponse.DataBean.RecordsBean> getCheckedRecords() {
        List<SupplementWorkResponse.DataBean.RecordsBean> result = new ArrayList<>();
        for (SupplementWorkResponse.DataBean.RecordsBean record : adapter.getData()) {
            if (record.isChecked()) {
                result.add(record);
            }
        }
        return result;
    }

    public int getTotal() {
        return total;
    }

    @Override
    protected String getEmptyHint() {
        return "暂无工人申请补进出场时间的记录";
    }
}

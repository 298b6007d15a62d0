/*
 * Lists a project's workers for a given type and optional keyword, paged from the server, and lets
 * the user tick rows to build a selection that callers read through getSelectedWorkers. The
 * selection is held in two places that the click handler keeps in step: each WorkerResponse's
 * checked flag, which drives the row's marker, and the selectedWorkers list. setType and
 * setKeyword change the filter and call refresh. When a successful first-page response arrives,
 * the selection list is emptied before the new rows are set. Only rows with a non-empty worker jid
 * can be ticked.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.WorkerResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkerAlarmListFragment extends BaseRecyclerViewFragment<WorkerResponse> {
    private static final String TAG = "WorkerAlarmListFragment";
    private String projectId;
    private int type;
    /**
     * Created in initViews, and recreated in the click handler if it is null; getSelectedWorkers
     * returns this same list object, so a caller holding it sees later ticks.
     */
    private List<WorkerResponse> selectedWorkers;
    /**
     * Null until setKeyword is called, and passed to the request as is.
     */
    private String keyword;

    public static WorkerAlarmListFragment newInstance(String projectId, int type) {
        WorkerAlarmListFragment fragment = new WorkerAlarmListFragment();
        fragment.projectId = projectId;
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_worker;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Here page comes before pageSize in the argument list.
        ApiRequests.getWorkerAlarmList(projectId, keyword, type, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<WorkerResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<WorkerResponse> response) {
                        // Only code 0 changes the list. Any other code leaves the current rows and
                        // selection as they were and shows the server message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<WorkerResponse> data = response.getData();
                            if (data != null) {
                                // Only a first-page load clears the selection; other pages leave
                                // it as it is. notifyDataSetChanged redraws the current rows
                                // before setData receives the new ones.
                                if (page == getFirstPage() && selectedWorkers != null) {
                                    selectedWorkers.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                setData(data.getRecords());
                            }
                        } else {
                            // Wrapping the server message in an Exception sends it down the same
                            // showError path as a network failure.
                            showError(new Exception(response.getMsg()));
                        }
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
        selectedWorkers = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a tap arriving while the list is still null.
                if (selectedWorkers == null) {
                    selectedWorkers = new ArrayList<>();
                }
                WorkerResponse item = WorkerAlarmListFragment.this.adapter.getData().get(position);
                // Rows whose worker jid is null or empty ignore taps completely.
                if (!TextUtils.isEmpty(item.getWorkerJid())) {

                    // The flag is flipped before the list is updated, so isChecked below already
                    // holds the new state; remove(item) drops the first element equal to item by
                    // equals.
                    item.setChecked(!item.isChecked());
                    WorkerAlarmListFragment.this.adapter.notifyItemChanged(position);
                    if (item.isChecked()) {
                        selectedWorkers.add(item);
                    } else {
                        selectedWorkers.remove(item);
                    }
                }
            }
        });
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, WorkerResponse item) {
        super.convertItem2(helper, item);
        String birthday = item.getBirthday();
        String age = "暂无";
        // A null birthday keeps the fallback text; otherwise the computed age is given the 岁
        // suffix.
        if (birthday != null) {
            age = DateUtil.calculateAgeWithFormat(item.getBirthday(), "yyyy-MM-dd") + "岁";
        }
        String sex = "暂无";
        // This local variable shadows the type field, which holds the list filter and is not used
        // in this method.
        int type = 0;
        try {
            // Integer.parseInt throws NumberFormatException for both null and non-numeric text,
            // leaving type at 0. A null sex then keeps the fallback text, while non-null text such
            // as "x" is looked up as type 0.
            type = Integer.parseInt(item.getSex());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (item.getSex() != null) {
            sex = GenderType.getValueByType(type);
        }

        helper.setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_work_type, "工种：" + item.getWorkTypeStr())
                .setText(R.id.tv_group_name, "班组：" + item.getTeamName())
                .setText(R.id.tv_sex, "性别：" + sex)
                .setText(R.id.tv_age, "年龄：" + age)
                .setText(R.id.tv_status, CertificationStatus.getValueByKey(item.getAuthType()))
                .setGone(R.id.head_top, item.isChecked())
                .setText(R.id.job_rank, item.getAdminRoleStr())
                .setGone(R.id.job_rank, item.getWorkerRole() == 10 ? true : false);

        // An authType that matches none of the four keys sets no color here, so the status text
        // keeps the color it already had.
        if (item.getAuthType().equals(CertificationStatus.AUTHENTICATED.getKey())) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(activity, R.color.CCCCCC));
        } else if (item.getAuthType().equals(CertificationStatus.UNCERTIFIED.getKey())) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(activity, R.color.F5A623));
        } else if (item.getAuthType().equals(CertificationStatus.OPENACCOUNT.getKey())) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(activity, R.color.F66D61));
        } else if (item.getAuthType().equals(CertificationStatus.CERTIFICATION_IN_PROGRESS.getKey())) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(activity, R.color.FF3ECF6E));
        }


        Log.d(TAG, item.getHeadImgUrl() + "!!!");
        // A null or empty avatar URL shows the bundled head_pic image and skips the loader.
        if (TextUtils.isEmpty(item.getHeadImgUrl())) {
            helper.setImageResource(R.id.head_img, R.mipmap.head_pic);
        } else {
            ImageLoader.loadThumbnail(activity, item.getHeadImgUrl(), (ImageView) helper.getView(R.id.head_img));
        }
    }

    /**
     * Returns the live list rather than a copy, emptied on each successful first-page load.
     */
    public List<WorkerResponse> getSelectedWorkers() {
        return selectedWorkers;
    }

    /**
     * Both setters store the new filter value before calling refresh, so any request started after
     * that point reads it.
     */
    public void setType(int type) {
        this.type = type;
        refresh();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
}

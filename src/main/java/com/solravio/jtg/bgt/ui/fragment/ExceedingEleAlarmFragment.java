/*
 * Loads, page by page, the worker location warnings of one project that have a given alarm status.
 * Each row shows the avatar, name and work type, phone number, last location and warning time. For
 * status 2 it also shows when the warning was cleared. When the host is ExceedingEleActivity, each
 * load also passes the response total to the host's updateTabTitle. Tapping the phone number dials
 * it, and tv_check opens the worker's track. setWorkerFilter replaces the two window values and
 * reloads.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.WorkerLocusWarnVO;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ExceedingEleActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerTrackActivity;
import com.solravio.jtg.bgt.utils.PhoneUtils;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Lists worker location warnings for one alarm status within a time window: both callers hand the
 * window's start and end in as workerName and workType, and they go out as its startDate and endDate.
 */
public class ExceedingEleAlarmFragment extends BaseRecyclerViewFragment<WorkerLocusWarnVO> {
    private static final String TAG = "ExceedingEleAlarmListFr";

    /**
     * alarmStatus is sent with the query, is handed to updateTabTitle, and decides whether the
     * cleared-time line is shown.
     */
    int alarmStatus;
    String projectJid;
    String workerName;
    String workType;

    public static ExceedingEleAlarmFragment newInstance(int alarmStatus, String projectJid, String workerName, String workType) {
        ExceedingEleAlarmFragment fragment = new ExceedingEleAlarmFragment();
        fragment.alarmStatus = alarmStatus;
        fragment.projectJid = projectJid;
        fragment.workerName = workerName;
        fragment.workType = workType;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_exceeding_ele_alarm_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The arguments are passed by position, so workerName and workType go out in the last two
        // slots.
        ApiRequests.listWorkerLocusWarnings(projectJid, alarmStatus, page, pageSize, workerName, workType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<WorkerLocusWarnVO>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<WorkerLocusWarnVO> baseResponse) {
                        if(baseResponse.getCode() == 0) {
                            BaseListResponse.ListBean<WorkerLocusWarnVO> data = baseResponse.getData();
                            if(data != null) {
                                // The total comes from the response data, not from the size of the
                                // current page of records.
                                int total = data.getTotal();
                                Log.d(TAG, "onNext() called with: mAttachedActivity = [" + activity +  total + "]");
                                // The tab title is updated only when the host is
                                // ExceedingEleActivity. Under any other host the list still loads.
                                if(activity instanceof ExceedingEleActivity) {
                                    ((ExceedingEleActivity)activity).updateTabTitle(alarmStatus, total);
                                }
                                setData(data.getRecords());
                                return;
                            }
                        }
                        // A non-zero code, or a response with no data, is treated as an error
                        // carrying the server's message.
                        onError(new Exception(baseResponse.getMsg()));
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
        adapter.setOnItemChildClickListener(((adapter, view, position) -> onChildClick(adapter, view, position)));
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up from this fragment's adapter field, not from the adapter parameter.
        WorkerLocusWarnVO item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.phone:
                // Dials the number shown in the row.
                PhoneUtils.callPhone(activity, item.getWorkerPhone());
                break;
            case R.id.tv_check:
                // Opens the track screen for the worker and project stored in the warning row.
                WorkerTrackActivity.start(activity, item.getProjectJid(), item.getWorkerJid());
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerLocusWarnVO item) {
        super.convert(helper, item);
        // The avatar is loaded as a bitmap from its preview URL, and head_pic is shown both while
        // loading and when loading fails.
        Glide.with(helper.itemView.getContext())
                .asBitmap()
                .load(OssImageUrl.getPreviewUrl(item.getHeadImgUrl()))
                .apply(new RequestOptions()
                .placeholder(R.mipmap.head_pic)
                .error(R.mipmap.head_pic))
                .into((ImageView) helper.getView(R.id.head_img));

        helper.setText(R.id.name, item.getWorkerName() + "(" + item.getWorkTypeStr() + ")")
                .setText(R.id.phone, item.getWorkerPhone())
                .setText(R.id.last_addr, String.format("最后位置：%s", TextUtils.isEmpty(item.getAddress()) ? "无法获取其当前位置" : item.getAddress()))
                .setText(R.id.warning_time, String.format("预警时间：%s", StringUtils.emptyToDash(item.getWarnDate())))
                .setText(R.id.alarm_dis_time, String.format("预警已消时间：%s", StringUtils.emptyToDash(item.getEliminateDate())))
                .setGone(R.id.alarm_dis_time, alarmStatus == 2)
                .addOnClickListener(R.id.phone)
                .addOnClickListener(R.id.tv_check);
    }

    /**
     * Both values are replaced together before the reload, so the next request always carries a
     * matching pair.
     */
    public void setWorkerFilter(String workerName, String workType) {
        this.workerName = workerName;
        this.workType = workType;
        refresh();
    }
}

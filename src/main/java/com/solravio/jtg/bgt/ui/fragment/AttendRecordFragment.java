/*
 * Lists the attendance records of a project's workers for one day, split by hasAttend, and lets
 * the user call a worker or open the worker's track screen. initViews reads the arguments before
 * the base setup. lazyLoad takes the day from a ProjectWorkerFragment parent, or today if the
 * parent gives none, and requests one page. On success it stores the total, asks the parent to
 * update its tab titles, then sets the records. The phone and check buttons on each row are
 * handled by onChildClick.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.WorkerAttendResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerTrackActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

/**
 * 工人考勤记录
 */
public class AttendRecordFragment extends BaseRecyclerViewFragment<WorkerAttendResponse.DataBean.RecordsBean> {
    /**
     * Sent with every list request and passed to WorkerTrackActivity.
     */
    private String projectId;
    /**
     * The record count from the last successful response; it stays 0 until a load succeeds and is
     * exposed through getTotal.
     */
    private int total;
    /**
     * Selects which records the server returns and whether linearLayout3 shows on each row.
     */
    private boolean hasAttend;

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // recordsBean may be null, which is why the phone case checks it before use.
        WorkerAttendResponse.DataBean.RecordsBean recordsBean = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.phone:
                // A call is placed only when the row has a non-empty phone number; otherwise the
                // tap does nothing.
                if (recordsBean != null && !TextUtils.isEmpty(recordsBean.getPhoneNumber())) {
                    PhoneUtils.callPhone(activity, recordsBean.getPhoneNumber());
                }
                break;
            case R.id.tv_check:
                // Opens the track screen for this worker's jid within the current project.
                WorkerTrackActivity.start(activity, projectId, recordsBean.getWorkerJid());
                break;
        }
    }

    public static AttendRecordFragment newInstance() {
        return new AttendRecordFragment();
    }

    /** A page of the project's attended (hasAttend true) or not-signed-in workers. */
    public static AttendRecordFragment newInstance(String projectId, boolean hasAttend) {
        // initViews reads these values back under the keys project_id and has_attend.
        AttendRecordFragment fragment = newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("project_id", projectId);
        bundle.putBoolean("has_attend", hasAttend);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The parent's date takes priority; a missing parent or an empty or null value falls back
        // to today in yyyy-MM-dd form.
        String curTime = null;
        if (getParentFragment() instanceof ProjectWorkerFragment) {
            ProjectWorkerFragment fragment = (ProjectWorkerFragment) getParentFragment();
            curTime = fragment.getCurTime();
        }
        if (TextUtils.isEmpty(curTime)) {
            curTime = DateUtil.formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());
        }
        // Uses getPageSize() for the page size and the fragment's page field as the page number.
        ApiRequests.listWorkerAttendRecords(projectId, page, getPageSize(), curTime, hasAttend)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerAttendResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkerAttendResponse workerAttendResponse) {
                        if (workerAttendResponse != null && workerAttendResponse.getCode() == 0) {
                            WorkerAttendResponse.DataBean data = workerAttendResponse.getData();
                            if (data != null) {
                                // total is assigned before updateTabTitles, so the parent sees the
                                // new count when it rebuilds its titles.
                                total = data.getTotal();
                                if (getParentFragment() instanceof ProjectWorkerFragment) {
                                    ((ProjectWorkerFragment) getParentFragment()).updateTabTitles();
                                }
                                setData(data.getRecords());
                                return;
                            }
                        }
                        // A null response, a non-zero code or a null data body all end here with
                        // showError(null).
                        showError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    protected void initViews() {
        // newInstance() sets no arguments. Unless the caller supplies a Bundle with project_id and
        // has_attend, as newInstance(projectId, hasAttend) does, projectId stays null and hasAttend
        // stays false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            projectId = arguments.getString("project_id");
            hasAttend = arguments.getBoolean("has_attend");
        }
        // Arguments are assigned before super.initViews, so projectId and hasAttend are already
        // set while the base setup runs.
        super.initViews();
        adapter.setOnItemChildClickListener((adapter, view, position) ->
                AttendRecordFragment.this.onChildClick(adapter, view, position));
    }

    @Override
    protected void convertItem(BaseViewHolder helper, WorkerAttendResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        String headImgUrl = item.getHeadImgUrl();
        if (TextUtils.isEmpty(headImgUrl)) {
            // An empty URL uses the local head_pic image, and nothing is loaded.
            helper.setImageResource(R.id.head_img, R.mipmap.head_pic);
        } else {
            ImageLoader.loadThumbnail(helper.itemView.getContext(), headImgUrl, (ImageView) helper.getView(R.id.head_img));
        }
        // Shown as name(work type), for example a worker named A with work type B appears as A(B).
        helper.setText(R.id.name, item.getWorkerName() + "(" + item.getWorkTypeStr() + ")");
        helper.setText(R.id.phone, item.getPhoneNumber());
        // An empty last address shows a fixed notice text instead and picks color F66D61; a known
        // address uses FF6666.
        helper.setText(R.id.last_addr,
                TextUtils.isEmpty(item.getLastLocusAddress()) ? "无法获取其当前位置" : item.getLastLocusAddress());
        helper.setTextColor(R.id.last_addr,
                ContextCompat.getColor(activity, TextUtils.isEmpty(item.getLastLocusAddress()) ? R.color.F66D61 : R.color.FF6666));
        // The visibility of linearLayout3 follows hasAttend.
        helper.setGone(R.id.linearLayout3, hasAttend);
        // Registering both views is what routes their taps to onChildClick.
        helper.addOnClickListener(R.id.phone).addOnClickListener(R.id.tv_check);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_worker_attend_record_layout;
    }

    public int getTotal() {
        return total;
    }
}

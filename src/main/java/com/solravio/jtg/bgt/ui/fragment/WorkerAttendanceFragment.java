/*
 * Lists the workers of one project for one attendance date, filtered by attendanceStatus, with
 * their morning, afternoon and night punch times. newInstance packs the four values into the
 * argument bundle. initViews copies them back into fields and wires the row and call listeners,
 * and lazyLoad sends them with the current page to ApiRequests.getThreeSectionWorkers. Tapping a
 * row opens WorkerAttendanceHistoryActivity on that worker's month, and tapping the call view
 * dials the worker's phone.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.ThreeSectionWorker;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerAttendanceHistoryActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 工人信息Fragment
 */

public class WorkerAttendanceFragment extends BaseRecyclerViewFragment<ThreeSectionWorker.DataBean.RecordsBean> {
    /**
     * Kept in the arguments by newInstance, read back in initViews and sent unchanged with every
     * page request.
     */
    private String projectJid;
    /**
     * Holds a day in yyyy-MM-dd form; onItemClick cuts it down to yyyy-MM for the history screen.
     */
    private String attendDate;
    /**
     * Only forwarded to the history screen; the page request does not send it.
     */
    private String teamName;
    /**
     * Sent with every page request; getEmptyHint also reads it to pick the empty-list text.
     */
    private int attendanceStatus;

    public static WorkerAttendanceFragment newInstance(String projectJid, String teamName,
                                                       String attendDate, int attendanceStatus) {

        WorkerAttendanceFragment fragment = new WorkerAttendanceFragment();
        Bundle args = new Bundle();
        args.putString("projectJid", projectJid);
        args.putString("teamName", teamName);
        args.putString("attendDate", attendDate);
        args.putInt("attendanceStatus", attendanceStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_three_section_worker_layout;
    }

    @Override
    protected String getEmptyHint() {
        // Only the value 1 gives the 当天无人出勤 hint; 0 or any other value falls through to 当天无人未出勤.
        if (attendanceStatus == 1) {
            return "当天无人出勤";
        } else {
            return "当天无人未出勤";
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page values come from getPage() and getPageSize(). A null reply, a non-zero code or
        // null data all end in showError(null), so no server message is shown for those cases.
        ApiRequests.getThreeSectionWorkers(projectJid, attendDate, getPage(), getPageSize(), attendanceStatus)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ThreeSectionWorker>() {
                    @Override
                    public void onNext(ThreeSectionWorker response) {
                        if (response != null && response.getCode() == 0) {
                            ThreeSectionWorker.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                setData(dataBean.getRecords());
                                return;
                            }
                        }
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });

    }

    @Override
    protected void initViews() {
        // The arguments are copied into fields before super.initViews(), so the fields are already
        // filled when the base setup runs.
        projectJid = getArguments().getString("projectJid");
        teamName = getArguments().getString("teamName");
        attendDate = getArguments().getString("attendDate");
        attendanceStatus = getArguments().getInt("attendanceStatus");
        super.initViews();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onCallClick(adapter, view, position));
    }

    @Override
    protected void convert(BaseViewHolder holder, ThreeSectionWorker.DataBean.RecordsBean item) {
        super.convert(holder, item);
        String headimgUrl = item.getHeadImgUrl();
        // Only a null URL falls back to the bundled head_pic through Glide; an empty string still
        // goes to ImageLoader.loadThumbnail.
        if (headimgUrl == null) {
            Glide.with(this).load(R.mipmap.head_pic).into((ImageView) holder.getView(R.id.head_img));
        } else {
            ImageLoader.loadThumbnail(holder.itemView.getContext(), headimgUrl,
                    (ImageView) holder.getView(R.id.head_img));
        }
        holder.setText(R.id.name, item.getWorkerName());
        holder.setText(R.id.work_type, item.getTeamName());
        holder.setText(R.id.tv_phone, item.getWorkerPhone());
        holder.addOnClickListener(R.id.tv_call);
        // Each section line is built from the attend_section string resource with three arguments:
        // the section label, then its in time and its out time.
        holder.setText(R.id.morning, getString(R.string.attend_section, "上午",
                item.getMorningInTime(), item.getMorningOutTime()));
        holder.setText(R.id.afternoon, getString(R.string.attend_section, "下午",
                item.getAfternoonInTime(), item.getAfternoonOutTime()));
        holder.setText(R.id.night, getString(R.string.attend_section, "晚上",
                item.getNightInTime(), item.getNightOutTime()));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from this.adapter rather than the listener's adapter parameter. It then
        // copies the row's name, work type, team, avatar, ids and phone into a Worker for the
        // history screen.
        ThreeSectionWorker.DataBean.RecordsBean bean = this.adapter.getData().get(position);
        WorkerAttendanceHistoryActivity.Worker worker = new WorkerAttendanceHistoryActivity.Worker();
        worker.name = bean.getWorkerName();
        worker.workType = bean.getWorkTypeStr();
        worker.team = bean.getTeamName();
        worker.avatarUrl = bean.getHeadImgUrl();
        worker.personId = bean.getWorkerJid();
        worker.phone = bean.getWorkerPhone();
        worker.workerId = bean.getProjectWorkerJid();
        // attendDate is reformatted from yyyy-MM-dd to yyyy-MM, so the history screen opens on the
        // month that contains the listed day.
        WorkerAttendanceHistoryActivity.start(activity, 0, worker, projectJid, teamName,
                DateUtil.reformatDate(attendDate, "yyyy-MM-dd", "yyyy-MM"));
    }

    private void onCallClick(BaseQuickAdapter adapter, View view, int position) {
        // Dials the phone of the row at the tapped position through PhoneUtils, using the host
        // activity as context.
        ThreeSectionWorker.DataBean.RecordsBean item = this.adapter.getData().get(position);
        String workerPhone = item.getWorkerPhone();
        PhoneUtils.call(activity, workerPhone);
    }
}

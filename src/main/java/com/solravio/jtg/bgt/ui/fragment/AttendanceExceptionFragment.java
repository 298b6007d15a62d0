/*
 * Lists workers with attendance exceptions for one project and day, and draws each row's sign-in
 * and sign-out status. The host passes project id, project name, date and team through the
 * arguments, which initViews reads; lazyLoad then fetches one page from the server only once
 * project id and date are both set. setDate, setKeyword and setTeamId each change one filter and
 * call refresh to reload. Tapping a row opens that worker's attendance history for the month, and
 * tapping the call button in a row dials the worker.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AttendanceWorkerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkTimeExceptionActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerAttendanceHistoryActivity;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.core.content.ContextCompat;

public class AttendanceExceptionFragment extends BaseRecyclerViewFragment<AttendanceWorkerListResponse.DataBean.RecordsBean> {

    private String projectId;
    private String date;
    private String teamId;
    private String projectName;
    private String keyword;


    /**
     * Reads the row from this fragment's own adapter by position, not from the listener's adapter
     * argument, then copies its fields into a Worker for the history screen.
     */
    private void openAttendanceHistory(BaseQuickAdapter adapter, View view, int position) {
        AttendanceWorkerListResponse.DataBean.RecordsBean item = this.adapter.getData().get(position);
        WorkerAttendanceHistoryActivity.Worker worker = new WorkerAttendanceHistoryActivity.Worker();
        worker.name = item.getWorkerName();
        worker.workType = item.getWorkTypeStr();
        worker.team = item.getTeamName();
        worker.avatarUrl = item.getHeadImgUrl();
        worker.personId = item.getWorkerJid();
        worker.phone = item.getPhoneNumber();
        worker.workerId = item.getProjectWorkerJid();
        // Keeps only year and month, turning a yyyy-MM-dd value into yyyy-MM, so the history opens
        // on the month of the selected day; date comes from the time argument or from setDate.
        String year = DateUtil.reformatDate(date, "yyyy-MM-dd", "yyyy-MM");
        WorkerAttendanceHistoryActivity.start(activity, 0, worker, projectId, projectName, year);
    }

    private void callWorker(BaseQuickAdapter adapter, View view, int position) {
        AttendanceWorkerListResponse.DataBean.RecordsBean item = this.adapter.getData().get(position);
        // Bound through setOnItemChildClickListener, so it fires for the tv_call child that
        // convertItem2 registers, not for a tap on the row itself.
        PhoneUtils.callPhone(activity, item.getPhoneNumber());
    }

    @Override
    protected void lazyLoad() {
        // The query needs both values; without them nothing is requested and no loading indicator
        // is shown.
        if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(date)) {
            showLoading();
            // page and pageSize come from the base class; teamId and keyword stay null until set,
            // and are sent as they are.
            ApiRequests.listAttendanceWorkers(page, pageSize, projectId, date, teamId, true, keyword)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<AttendanceWorkerListResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addDisposable2(disposable);
                        }

                        @Override
                        public void onNext(AttendanceWorkerListResponse response) {
                            // A response with a non-zero code or no data is skipped without
                            // calling showError, so the list keeps the rows it already had.
                            if (response != null && response.getCode() == 0 && response.getData() != null) {
                                setData(response.getData().getRecords());
                                // Only a WorkTimeExceptionActivity host receives the total count;
                                // any other host just gets the rows.
                                if (activity instanceof WorkTimeExceptionActivity) {
                                    ((WorkTimeExceptionActivity) activity).setWorkerCount(response.getData().getTotal());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            showError(throwable);
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            projectId = arguments.getString("project_id");
            projectName = arguments.getString("project_name");
            date = arguments.getString("time");
            teamId = arguments.getString("teamId");
        }

        adapter.setOnItemClickListener(this::openAttendanceHistory);
        adapter.setOnItemChildClickListener(this::callWorker);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_work_time_exception_list_layout;
    }

    @Override
    protected void convertItem2(BaseViewHolder holder, AttendanceWorkerListResponse.DataBean.RecordsBean item) {
        super.convertItem2(holder, item);
        String headImgUrl = item.getHeadImgUrl();
        // Only null falls back to the bundled head_pic image; an empty string still goes to
        // ImageLoader.
        if (headImgUrl == null) {
            Glide.with(this).load(R.mipmap.head_pic).into((ImageView) holder.getView(R.id.head_img));
        } else {
            ImageLoader.loadThumbnail(holder.itemView.getContext(), headImgUrl, (ImageView) holder.getView(R.id.head_img));
        }
        holder.setText(R.id.name, item.getWorkerName());
        holder.setText(R.id.work_type, item.getTeamName());
        holder.setText(R.id.tv_phone, item.getPhoneNumber());
        // Registers the call button so its taps reach callWorker through the child click listener
        // set in initViews.
        holder.addOnClickListener(R.id.tv_call);
        //入场时间
        String firstInTime = item.getFirstInTime();
        //出场时间
        String lastOutTime = item.getLastOutTime();
        SpannableString spInTime;
        SpannableString spOutTime;
        // The range 3 to 6 covers the three status characters after the three-character prefix
        // 签入：.
        if (TextUtils.isEmpty(firstInTime)) {
            spInTime = ColorSpanUtils.highlight("签入：未签入", ContextCompat.getColor(holder.itemView.getContext(), R.color.F66D61), 3, 6);
        } else {
            String firstTime = DateUtil.reformatDate(firstInTime, "HH:mm:ss", "HH:mm");
            // If reformatDate returns null, the label is left as the bare prefix.
            String inTime = "签入：" + (firstTime == null ? "" : firstTime);
            if (item.isHasLate()) {
                inTime += "(迟到)";
                // A late arrival appends a marker and is colored from its opening parenthesis to
                // the end, so only the marker stands out.
                spInTime = ColorSpanUtils.highlight(inTime, ContextCompat.getColor(holder.itemView.getContext(), R.color.F66D61), inTime.indexOf("("), inTime.length());
            } else {
                // On time, the range starts at the full-width colon, index 2; for 签入：08:30 (length
                // 8) that colors 2 to 8, the colon and the time.
                spInTime = ColorSpanUtils.highlight(inTime, ContextCompat.getColor(holder.itemView.getContext(), R.color.FF3333), inTime.indexOf("："), inTime.length());
            }
        }
        holder.setText(R.id.sign_in, spInTime);
        // Source type 30 takes the auto sign-out branch, which reads getLastOutTimeOfAutoSing
        // instead of lastOutTime and does not look at the early-leave flag.
        if (item.getAttendSourceType() == 30) {
            String autoOutTime = item.getLastOutTimeOfAutoSing();
            if (!TextUtils.isEmpty(autoOutTime)) {
                autoOutTime = DateUtil.reformatDate(autoOutTime, "yyyy-HH-dd HH:mm:ss", "HH:mm");
                autoOutTime = "签出：" + (autoOutTime == null ? "" : autoOutTime) + "(自动签出)";
                spOutTime = ColorSpanUtils.highlight(autoOutTime, ContextCompat.getColor(holder.itemView.getContext(), R.color.F66D61), autoOutTime.indexOf("("), autoOutTime.length());
            } else {
                // With no auto sign-out time the label is fixed text; the range 3 to 7 covers the
                // four characters after 签出：.
                spOutTime = ColorSpanUtils.highlight("签出：自动签出", ContextCompat.getColor(holder.itemView.getContext(), R.color.F66D61), 3, 7);
            }
        } else {
            if (TextUtils.isEmpty(lastOutTime)) {
                spOutTime = ColorSpanUtils.highlight("签出：未签出", ContextCompat.getColor(holder.itemView.getContext(), R.color.F66D61), 3, 6);
            } else {
                // Sign-out follows the same rule as sign-in: an early-leave marker is colored from
                // its parenthesis, a normal time from the colon.
                boolean hasLeaveEarly = item.isHasLeaveEarly();
                String time = DateUtil.reformatDate(lastOutTime, "HH:mm:ss", "HH:mm");
                time = "签出：" + (time == null ? "" : time);
                if (hasLeaveEarly) {
                    time += "(早退)";
                    spOutTime = ColorSpanUtils.highlight(time, ContextCompat.getColor(holder.itemView.getContext(), R.color.F66D61), time.indexOf("("), time.length());
                } else {
                    spOutTime = ColorSpanUtils.highlight(time, ContextCompat.getColor(holder.itemView.getContext(), R.color.FF3333), time.indexOf("："), time.length());
                }
            }
        }

        holder.setText(R.id.sign_out, spOutTime);
    }

    @Override
    protected String getEmptyHint() {
        return "当天暂无迟到早退记录";
    }

    /**
     * Each setter stores one filter and calls refresh, so changing several filters in a row
     * reloads once per call.
     */
    public void setDate(String date) {
        this.date = date;
        refresh();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
        refresh();
    }
}

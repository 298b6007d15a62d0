/*
 * Shows one day's attendance records for a project as a paged list, with each row's avatar, team,
 * phone and coloured sign-in and sign-out text. initViews reads the project, the attendance filter
 * and the date from the fragment arguments. lazyLoad then requests the current page from
 * ApiRequests, but only when both a date and a project id are set, and passes the records to the
 * base class through setData. Tapping a row opens the worker's monthly attendance history, and
 * tapping the call view dials the worker. The date and team setters only store values, while
 * setSearchKeyword also calls refresh.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AttendanceWorkerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerAttendanceHistoryActivity;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AttendanceListFragment2 extends BaseRecyclerViewFragment<AttendanceWorkerListResponse.DataBean.RecordsBean> {
    private static final String TAG = "AttendanceListFragment";
    private String searchKeyword;
    /**
     * { @code null} 代表全部
     * { @code true} 出勤
     * { @code false} 未出勤
     */
    private Boolean attendanceFilter;
    /**
     * Sent as the team filter on each request; it is set only through setTeamId, so it stays null
     * until a host calls that method.
     */
    private String teamId;
    private String projectId;
    private String projectName;
    private String date;
    /**
     * True when the arguments carried a non-empty time; rows get the late and early-leave labels
     * only when this is set.
     */
    private boolean hasTimeFilter;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_work_time_exception_list_layout;
    }

    /**
     * The empty-list text follows the three-state filter: null gives the no-search-results hint,
     * true says no one attended that day, and false says no one was absent.
     */
    @Override
    protected String getEmptyHint() {
        if (attendanceFilter == null) {
            return "暂无搜索结果";
        } else {
            return attendanceFilter ? "当天无人出勤" : "当天无人未出勤";
        }
    }

    @Override
    public void refresh() {
        if (isImmersionEnabled()) {
            super.refresh();
        }
    }

    @Override
    protected void lazyLoad() {
        // Without a date nothing is requested, and the base lazyLoad step is skipped as well.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        super.lazyLoad();
        requestAttendanceList();
    }

    private void requestAttendanceList() {
        // A missing project id drops the request silently, with no error or empty state shown.
        if (TextUtils.isEmpty(projectId)) {
            return;
        }
        ApiRequests.listAttendanceWorkers2(page, pageSize, projectId, date, teamId, attendanceFilter, searchKeyword)
                .compose(RxSchedulers.<AttendanceWorkerListResponse>applySchedulers())
                .subscribe(new Observer<AttendanceWorkerListResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(AttendanceWorkerListResponse response) {
                        // A non-zero code or missing data or records leaves the list untouched
                        // without calling showError; only a thrown error reaches showError.
                        if (response != null && response.getCode() == 0 && response.getData() != null) {
                            if (response.getData().getRecords() != null) {
                                setData(response.getData().getRecords());
                            }
                         }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed on completion rather than in onNext, so a rejected
                        // response still clears the loading state.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        Log.d(TAG, "initView() called");

        Bundle bundle = getArguments();
        if (bundle != null) {
            projectId = bundle.getString("project_id");
            projectName = bundle.getString("project_name");
            // Bundle.getInt returns 0 for a missing key, so with no hasAttendance argument the
            // filter becomes false (absent only); -1 selects everyone and any other non-zero value
            // selects those who attended.
            int hasAttendance = bundle.getInt("hasAttendance");
            if (hasAttendance == -1) {
                attendanceFilter = null;
            } else {
                attendanceFilter = hasAttendance != 0;
            }

            String timeFilter = bundle.getString("time");
            // An empty time argument keeps any date set earlier through setDate instead of
            // overwriting it.
            if (!TextUtils.isEmpty(timeFilter)) {
                date = timeFilter;
            }

            hasTimeFilter = !TextUtils.isEmpty(timeFilter);
        }

        // The lambda's adapter parameter shadows the field; both handlers read the row from the
        // field by position.
        adapter.setOnItemClickListener((adapter, view, position) -> openAttendanceHistory(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> callWorker(adapter, view, position));
    }


    @Override
    protected void convertItem2(BaseViewHolder helper, AttendanceWorkerListResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        String headImgUrl = item.getHeadImgUrl();
        // Only a null avatar URL falls back to the bundled head picture; an empty string is still
        // passed to ImageLoader.
        if (headImgUrl == null) {
            Glide.with(this).load(R.mipmap.head_pic).into((ImageView) helper.getView(R.id.head_img));
        } else {
            ImageLoader.loadThumbnail(helper.itemView.getContext(), headImgUrl, (ImageView) helper.getView(R.id.head_img));
        }
        helper.setText(R.id.name, item.getWorkerName());
        helper.setText(R.id.work_type, item.getTeamName());
        helper.setText(R.id.tv_phone, item.getPhoneNumber());
        helper.addOnClickListener(R.id.tv_call);

        SpannableString signIn;
        String firstInTime = item.getFirstInTime();
        if (TextUtils.isEmpty(firstInTime)) {
            // Indices 3 to 6 cover the three characters after the colon (the colon sits at index
            // 2), so only the "not signed in" text is coloured.
            signIn = ColorSpanUtils.highlight("签入：未签入", ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), 3, 6);
        } else {
            // Server times arrive as HH:mm:ss and are cut to HH:mm; if parsing returns null, the
            // row shows only the prefix.
            firstInTime = DateUtil.reformatDate(firstInTime, "HH:mm:ss", "HH:mm");
            if (null == firstInTime) {
                firstInTime = "";
            }
            firstInTime = "签入：" + firstInTime;
            if (item.isHasLate() && hasTimeFilter) {
                firstInTime += "(迟到)";
                // The span starts at the opening parenthesis, so only the late marker is coloured;
                // in the plain branch the span starts at the colon, index 2, and runs through the
                // time.
                signIn = ColorSpanUtils.highlight(firstInTime, ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), firstInTime.indexOf("("), firstInTime.length());
            } else {
                signIn = ColorSpanUtils.highlight(firstInTime, ContextCompat.getColor(helper.itemView.getContext(), R.color.FF3333), firstInTime.indexOf("："), firstInTime.length());
            }
        }
        helper.setText(R.id.sign_in, signIn);

        SpannableString signOut;
        // Rows with attendSourceType 30 take their sign-out from the automatic sign-out time and
        // always carry the automatic sign-out label, with no early-leave check.
        if (item.getAttendSourceType() == 30) {
            String autoSignTime = item.getLastOutTimeOfAutoSing();
            if (!TextUtils.isEmpty(autoSignTime)) {
                // This branch parses with its own pattern, different from the HH:mm:ss used for
                // the other times; a null result leaves only the prefix and the label.
                String time = DateUtil.reformatDate(autoSignTime, "yyyy-HH-dd HH:mm:ss", "HH:mm");
                autoSignTime = "签出：" + (time == null ? "" : time);
                autoSignTime += "(自动签出)";
                signOut = ColorSpanUtils.highlight(autoSignTime, ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), autoSignTime.indexOf("("), autoSignTime.length());
            } else {
                autoSignTime = "签出：自动签出";
                // Indices 3 to 7 cover the four characters of the automatic sign-out text after
                // the colon.
                signOut = ColorSpanUtils.highlight(autoSignTime, ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), 3, 7);
            }
        } else {
            String lastSignOutTime = item.getLastOutTime();
            if (TextUtils.isEmpty(lastSignOutTime)) {
                lastSignOutTime = "签出：未签出";
                signOut = ColorSpanUtils.highlight(lastSignOutTime, ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), 3, 6);
            } else {
                boolean hasLeaveEarly = item.isHasLeaveEarly();
                lastSignOutTime = DateUtil.reformatDate(lastSignOutTime, "HH:mm:ss", "HH:mm");
                if (null == lastSignOutTime) {
                    lastSignOutTime = "";
                }
                lastSignOutTime = "签出：" + lastSignOutTime;
                // Early leave is marked only when a time argument was given, the same rule as for
                // late sign-in.
                if (hasLeaveEarly && hasTimeFilter) {
                    lastSignOutTime += "(早退)";
                    signOut = ColorSpanUtils.highlight(lastSignOutTime, ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), lastSignOutTime.indexOf("("), lastSignOutTime.length());
                } else {
                    signOut = ColorSpanUtils.highlight(lastSignOutTime, ContextCompat.getColor(helper.itemView.getContext(), R.color.FF3333), lastSignOutTime.indexOf("："), lastSignOutTime.length());
                }
            }
        }
        helper.setText(R.id.sign_out, signOut);
    }

    /**
     * Copies the tapped row into a Worker and opens the history screen, cutting the current date
     * from yyyy-MM-dd to its yyyy-MM month part.
     */
    private void openAttendanceHistory(BaseQuickAdapter adapter, View view, int position) {
        AttendanceWorkerListResponse.DataBean.RecordsBean record = this.adapter.getData().get(position);
        WorkerAttendanceHistoryActivity.Worker worker = new WorkerAttendanceHistoryActivity.Worker();
        worker.name = record.getWorkerName();
        worker.workType = record.getWorkTypeStr();
        worker.team = record.getTeamName();
        worker.avatarUrl = record.getHeadImgUrl();
        worker.personId = record.getWorkerJid();
        worker.phone = record.getPhoneNumber();
        worker.workerId = record.getProjectWorkerJid();
        WorkerAttendanceHistoryActivity.start(activity, 0, worker, projectId, projectName, DateUtil.reformatDate(date, "yyyy-MM-dd", "yyyy-MM"));
    }

    /**
     * Runs for any child click, and convertItem2 registers a child click only on the call view; a
     * row without a phone number does nothing.
     */
    private void callWorker(BaseQuickAdapter adapter, View view, int position) {
        String phoneNumber = this.adapter.getData().get(position).getPhoneNumber();
        if (!TextUtils.isEmpty(phoneNumber)) {
            PhoneUtils.callPhone(activity, phoneNumber);
        }
    }

    /**
     * Only stores the date; the caller has to trigger a load for the new date to take effect.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
        refresh();
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}

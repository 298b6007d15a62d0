/*
 * Shows one day's worker attendance for a project as a paged list, with each worker's sign-in and
 * sign-out times and late or early-leave flags. newInstance stores the project and date, and
 * lazyLoad requests a page through getPreDayWorkers and passes the records to setData. Each row
 * shows a head image, colour-highlighted sign-in and sign-out text and a call button, and tapping
 * a row opens that worker's monthly history. setKeyword reloads the list at once, while setDate
 * and setTeamName only store their values until the next load.
 */
package com.solravio.jtg.bgt.ui.fragment;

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
import com.solravio.jtg.bgt.entity.AttendPreDayWorkerVO;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerAttendanceHistoryActivity2;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 考勤列表Fragment
 * <p>
 * 用于显示项目考勤记录列表
 */
public class AttendanceListFragment3 extends BaseRecyclerViewFragment<AttendPreDayWorkerVO> {
    private static final String TAG = "AttendanceListFragment";

    private String projectJid;
    private String projectName;
    private String date;
    private String teamName;
    private String keyword;

    /**
     * Success needs code 0 and a non-null data block. A non-zero code or missing data is passed to
     * this observer's own onError, so both cases end in showError with the server message.
     */
    private void loadAttendanceList() {
        ApiRequests.getPreDayWorkers(page, pageSize, projectName, date, teamName, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<AttendPreDayWorkerVO>>() {
                    @Override
                    public void onNext(BaseListResponse<AttendPreDayWorkerVO> response) {
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<AttendPreDayWorkerVO> listBean = response.getData();
                            if (listBean != null) {
                                setData(listBean.getRecords());
                            } else {
                                onError(new Exception(response.getMsg()));
                            }
                        } else {
                            onError(new Exception(response.getMsg()));
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    /**
     * projectJid is not sent in the list request; it is only forwarded to the history screen.
     */
    public static AttendanceListFragment3 newInstance(String projectName, String projectJid, String date) {
        AttendanceListFragment3 fragment = new AttendanceListFragment3();
        fragment.projectName = projectName;
        fragment.projectJid = projectJid;
        fragment.date = date;
        return fragment;
    }

    @Override
    public void refresh() {
        // The base refresh runs only when isImmersionEnabled() returns true; otherwise the call is
        // dropped, including the one made by setKeyword.
        if (isImmersionEnabled()) {
            super.refresh();
        }
    }

    @Override
    protected void lazyLoad() {
        // Without a date, neither super.lazyLoad nor the request runs, so the list keeps its
        // current content.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        super.lazyLoad();
        loadAttendanceList();
    }

    @Override
    protected void initViews() {
        super.initViews();
        Log.d(TAG, "initView() called" );
        // Row taps open the history screen; child taps go to callWorker, and convertItem registers
        // only tv_call as a clickable child.
        adapter.setOnItemClickListener((adapter, view, position) -> openHistory(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> callWorker(adapter, view, position));
    }
    
    private void openHistory(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is used because the lambda parameter with the same name shadows the typed
        // field with a raw BaseQuickAdapter.
        AttendPreDayWorkerVO item = this.adapter.getData().get(position);
        WorkerAttendanceHistoryActivity2.WorkerInfo person = new WorkerAttendanceHistoryActivity2.WorkerInfo();
        person.name = item.getWorkerName();
        person.workType = item.getWorkTypeStr();
        person.team = item.getTeamName();
        person.headUrl = item.getHeadImgUrl();
        person.workerId = item.getWorkerId();
        person.phone = item.getPhoneNumber();
        // The yyyy-MM-dd day is cut to yyyy-MM, so the history screen opens on the month that
        // contains the shown day.
        WorkerAttendanceHistoryActivity2.start(activity, person, projectName, projectJid, DateUtil.reformatDate(date, "yyyy-MM-dd", "yyyy-MM"));
    }
    
    private void callWorker(BaseQuickAdapter adapter, View view, int position) {
        AttendPreDayWorkerVO item = this.adapter.getData().get(position);
        String phone = item.getPhoneNumber();
        // A row without a phone number does nothing when its call button is tapped.
        if (!TextUtils.isEmpty(phone)) {
            PhoneUtils.call(activity, phone);
        }
    }

    @Override
    protected void convertItem(BaseViewHolder helper, AttendPreDayWorkerVO item) {
        super.convertItem(helper, item);
        String url = item.getHeadImgUrl();
        // Only a null URL falls back to the bundled head_pic; an empty string still goes to
        // ImageLoader.loadThumbnail.
        if (url == null) {
            Glide.with(this)
                    .load(R.mipmap.head_pic)
                    .into((ImageView) helper.getView(R.id.head_img));
        } else {
            ImageLoader.loadThumbnail(helper.itemView.getContext(), url, helper.getView(R.id.head_img));
        }

        helper.setText(R.id.name, item.getWorkerName());
        helper.setText(R.id.work_type, item.getTeamName());
        helper.setText(R.id.tv_phone, item.getPhoneNumber());
        helper.addOnClickListener(R.id.tv_call);
        String signIn = item.getFirstInTime();
        String signOut = item.getLastOutTime();
        SpannableString signInText;
        if (TextUtils.isEmpty(signIn)) {
            // In "签入：未签入" indices 3 to 6 cover "未签入", so only the status after the full-width
            // colon gets colour F66D61.
            signInText = ColorSpanUtils.highlight("签入：未签入", ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), 3, 6);
        } else {
            // For example, "08:30:15" becomes "08:30". A null result from reformatDate leaves only
            // the "签入：" prefix.
            signIn = DateUtil.reformatDate(signIn, "HH:mm:ss", "HH:mm");
            signIn = "签入：" + (signIn == null ? "" : signIn);
            if (item.getHasLate()) {
                signIn += "(迟到)";
                // For "签入：08:30(迟到)" indexOf("(") is 8 and the length is 12, so only "(迟到)" is
                // coloured F66D61.
                signInText = ColorSpanUtils.highlight(signIn, ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), signIn.indexOf("("), signIn.length());
            } else {
                // indexOf finds the full-width colon at index 2, not the ASCII colon inside the
                // time, so "：08:30" is coloured FF3333.
                signInText = ColorSpanUtils.highlight(signIn, ContextCompat.getColor(helper.itemView.getContext(), R.color.FF3333), signIn.indexOf("："), signIn.length());
            }
        }
        helper.setText(R.id.sign_in, signInText);

        SpannableString signOutText;
        if (TextUtils.isEmpty(signOut)) {
            // The same 3 to 6 span as the sign-in placeholder, here covering "未签出".
            signOutText = ColorSpanUtils.highlight("签出：未签出", ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), 3, 6);
        } else {
            boolean hasLeaveEarly = item.getHasLeaveEarly();
            signOut = DateUtil.reformatDate(signOut, "HH:mm:ss", "HH:mm");
            signOut = signOut == null ? "" : signOut;
            // Sign-out follows sign-in: early leave colours only the "(早退)" suffix, and otherwise
            // everything from the full-width colon onward is coloured FF3333.
            if (hasLeaveEarly) {
                signOut = "签出：" + signOut + "(早退)";
                signOutText = ColorSpanUtils.highlight(signOut, ContextCompat.getColor(helper.itemView.getContext(), R.color.F66D61), signOut.indexOf("("), signOut.length());
            } else {
                signOut = "签出：" + signOut;
                signOutText = ColorSpanUtils.highlight(signOut, ContextCompat.getColor(helper.itemView.getContext(), R.color.FF3333), signOut.indexOf("："), signOut.length());
            }
        }
        helper.setText(R.id.sign_out, signOutText);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_work_time_exception_list_layout;
    }

    @Override
    protected String getEmptyHint() {
        return "当天无人未出勤";
    }

    public void setDate(String date) {
        // Only stores the date; the list does not reload until refresh or lazyLoad runs.
        this.date = date;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Unlike setDate and setTeamName, a keyword change reloads immediately, subject to the
        // isImmersionEnabled check in refresh.
        refresh();
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}

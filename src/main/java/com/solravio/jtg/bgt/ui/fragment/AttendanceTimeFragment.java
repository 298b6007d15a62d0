/*
 * Shows a worker's attendance days as a single-select list inside a WorkTimeExceptionActivity and
 * reports the chosen day back to that host. newInstance stores the worker id and query date,
 * onAttach captures the host, and lazyLoad fetches the days through ApiRequests.getAttendanceTime
 * while the host shows loading and errors. Tapping an unchecked day marks only that row as checked
 * and passes its attendDate to the host's onKeywordChanged. Each row shows the date as month and
 * day followed by a highlighted count in parentheses, and the checked row gets a white background.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AttendanceTimeListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkTimeExceptionActivity;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AttendanceTimeFragment extends BaseRecyclerViewFragment<AttendanceTimeListResponse.DataBean> {
    /**
     * Sent with workerId to getAttendanceTime; setQueryDate replaces it after creation.
     */
    private String queryDate;
    private String workerId;
    /**
     * Holds the attendDate of the most recently tapped row, the same value handed to
     * onKeywordChanged.
     */
    private String selectedDate;
    /**
     * Set in onAttach; lazyLoad and onDateItemClick call it, so both depend on the fragment being
     * attached first.
     */
    private WorkTimeExceptionActivity exceptionActivity;

    /**
     * Builds a new SimpleDateFormat with the device locale on each call; convertItem2 uses it to
     * turn a parsed attendDate into the row label.
     */
    private String formatDate(String pattern, Date date) {
        SimpleDateFormat instance = new SimpleDateFormat(pattern, Locale.getDefault());
        return instance.format(date);
    }

    private void onDateItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        AttendanceTimeListResponse.DataBean item = adapter.getData().get(position);
        // A tap on the row that is already checked does nothing, so the host is not told about the
        // same date twice; a null item is skipped as well.
        if (item != null && !item.isChecked()) {
            selectItem(position);
            selectedDate = item.getAttendDate();
            exceptionActivity.onKeywordChanged(selectedDate);
        }
    }

    public static AttendanceTimeFragment newInstance(String workerId, String queryDate) {
        AttendanceTimeFragment instance = new AttendanceTimeFragment();
        instance.workerId = workerId;
        instance.queryDate = queryDate;
        return instance;
    }

    /**
     * Sets checked on the row at position and clears it on every other row, so after the loop only
     * that row is checked; the full redraw also resets the background of the row that was checked
     * before.
     */
    private void selectItem(int position) {
        final List<AttendanceTimeListResponse.DataBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            final AttendanceTimeListResponse.DataBean dataBean = data.get(i);
            if (i == position) {
                dataBean.setChecked(true);
            } else {
                dataBean.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void clearSelection() {
        for (AttendanceTimeListResponse.DataBean datum : adapter.getData()) {
            datum.setChecked(false);
        }
    }

    /**
     * Pull-to-refresh and load-more are both off, so the rows come only from lazyLoad.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_layout;
    }

    @Override
    protected void lazyLoad() {
        exceptionActivity.showLoading();
        // The page size is set before the request, though getAttendanceTime itself takes only the
        // worker id and date.
        setPageSize(50);
        ApiRequests.getAttendanceTime(workerId, queryDate)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendanceTimeListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(AttendanceTimeListResponse response) {
                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 0) {
                            final List<AttendanceTimeListResponse.DataBean> data = response.getData();
                            // Only a code 0 response with a non-empty list replaces the rows; an
                            // empty list or a non-zero code leaves the rows already shown
                            // unchanged.
                            if (ListUtil.isNotEmpty(data)) {
                                setData(data);
                                adapter.setOnItemClick(null, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        exceptionActivity.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        exceptionActivity.dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(this::onDateItemClick);
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, AttendanceTimeListResponse.DataBean item) {
        super.convertItem2(helper, item);
        final String number = String.valueOf(item.getLateLeaveEarlyNumber());

        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(item.getAttendDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Worked example: the MM月dd日 label is six characters, so with number "12" the full string
        // is ten characters; the span then runs from 10-1-2=7 to 9, covering the two digits and
        // leaving the closing parenthesis uncoloured.
        final SpannableString spannableString = new SpannableString(formatDate("MM月dd日", date) + "(" + number + ")");

        // Highlight the number inside the parentheses
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.FFF56B)),
                spannableString.length() - 1 - number.length(), spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.time, spannableString);
        // The background follows the checked flag set by selectItem: white for the selected day,
        // window background for the rest.
        helper.setBackgroundRes(R.id.time, item.isChecked() ? R.color.white : R.color.window_background);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a WorkTimeExceptionActivity; any other context makes this cast throw
        // ClassCastException.
        exceptionActivity = (WorkTimeExceptionActivity) context;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;

        // refresh is called only when isImmersionEnabled() returns true; otherwise the new date is
        // just stored for the next load.
        if (isImmersionEnabled()) {
            refresh();
        }
    }
}

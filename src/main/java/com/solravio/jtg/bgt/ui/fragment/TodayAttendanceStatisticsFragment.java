/*
 * Shows a paged table of per-project attendance figures for a date range selected by an int
 * dateType. lazyLoad requests the current page for that dateType and passes the records to
 * setData. Tapping a row's project name opens a contact dialog for that project's manager and
 * administrator. setDateType is how the host switches ranges, and it refreshes only when asked to.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.TodayAttendanceResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.ProjectContactDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TodayAttendanceStatisticsFragment extends BaseRecyclerViewFragment<TodayAttendanceResponse.DataBean.RecordsBean> {

    /**
     * Sent with every request. It stays 0 until setDateType is called.
     */
    private int dateType;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_today_attendance_statistics_layout;
    }

    public static TodayAttendanceStatisticsFragment newInstance() {
        Bundle args = new Bundle();
        TodayAttendanceStatisticsFragment fragment = new TodayAttendanceStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Uses the base class page and pageSize, so the same call loads the first page and later
        // ones.
        ApiRequests.getTodayAttendance(page, pageSize, dateType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TodayAttendanceResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(TodayAttendanceResponse response) {
                        // A null response or null data changes nothing. A non-zero code passes the
                        // server message to showToast.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                TodayAttendanceResponse.DataBean bean = response.getData();
                                if (bean != null) {
                                    setData(bean.getRecords());
                                }
                            } else {
                                // Only the message is shown. The current rows stay, and showError
                                // is not called.
                                showToast(response.getMsg());
                            }
                        }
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
        adapter.setOnItemChildClickListener(this::onChildItemClick);
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the project name is registered as a clickable child in convertItem2, so other child
        // clicks are ignored.
        if (view.getId() == R.id.project_name) {
            TodayAttendanceResponse.DataBean.RecordsBean bean = getItem(position);
            new ProjectContactDialog.Builder(activity)
                    .setProjectName(bean.getProjectName())
                    .setManagerName(valueOrDash(bean.getManager()) + "\t\t" + valueOrDash(bean.getManagerPhone()))
                    .setManagerPhone(bean.getManagerPhone())
                    .setAdministratorName(valueOrDash(bean.getAdministrator()) + "\t\t" + valueOrDash(bean.getAdministratorPhone()))
                    .setAdministratorPhone(bean.getAdministratorPhone())
                    .show();
        }
    }

    /**
     * Null and empty both map to "--", so a missing name gives a label like "--" followed by two
     * tabs and the phone.
     */
    private String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    @Override
    protected void convertItem2(BaseViewHolder holder, TodayAttendanceResponse.DataBean.RecordsBean item) {
        super.convertItem2(holder, item);
        Context context = holder.itemView.getContext();
        holder.setText(R.id.project_name, item.getProjectName())
                .setTextColor(R.id.project_name, ContextCompat.getColor(context, R.color.theme_color))
                .setText(R.id.worker_num, item.getWorkerNum())
                .setText(R.id.auth_num, item.getAuthNum())
                .setText(R.id.attendance_num, item.getAttendNum())
                .addOnClickListener(R.id.project_name);
        // 出勤率按70%及以上、60%及以上、60%以下分三档显示颜色
        double percent = item.getAttendPercent();
        // The color is chosen from the numeric fraction, but the text comes from a separate string
        // field. A value of 0.65 falls in the middle tier and 0.59 in the lowest.
        if (percent >= 0.7) {
            holder.setTextColor(R.id.attendance_rate, ContextCompat.getColor(context, R.color.FF3ECF6E));
        } else if (percent >= 0.6) {
            holder.setTextColor(R.id.attendance_rate, ContextCompat.getColor(context, R.color.FFFFC0));
        } else {
            holder.setTextColor(R.id.attendance_rate, ContextCompat.getColor(context, R.color.FFFF47));
        }
        holder.setText(R.id.attendance_rate, item.getAttendPercentStr());
    }

    /**
     * Passing false only stores the new type, which is then used on the next load triggered
     * elsewhere.
     */
    public void setDateType(int dateType, boolean refresh) {
        this.dateType = dateType;
        if (refresh) {
            refresh();
        }
    }
}

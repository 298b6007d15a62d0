/*
 * Shows day-by-day three-section attendance for one project, through overrides of
 * BaseStaticsActivity hooks. start() passes projectId and projectName as extras, and every later
 * request and fragment reads them back from the Intent. onDateChanged fetches the days for a date
 * and wraps each one as a DateBean holding its attended and absent counts. It then installs the
 * list through setDates and selects the first day. onDateSelected replaces the content area with a
 * ThreeSectionAttendFragment for that day, passing the counts taken from the DateBean so the
 * fragment starts with them.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.DateBean;
import com.solravio.jtg.bgt.entity.ThreeSectionDate;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.ui.fragment.ThreeSectionAttendFragment;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 三段考勤统计详情活动类
 *
 */
public class ThreeSectionAttendActivity extends BaseStaticsActivity {

    /**
     * 打开三段考勤活动页面
     *
     * @param context     上下文对象
     * @param projectId   项目JID
     * @param projectName 项目名称
     */
    public static void start(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, ThreeSectionAttendActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("三段考勤");
        mProject.setText(getIntent().getStringExtra("projectName"));
    }

    @Override
    protected void bindItem(BaseViewHolder helper, DateBean item) {
        // Turns the yyyy-MM-dd string from the server into the shorter month-day label MM月dd日 for
        // the date strip.
        helper.setText(R.id.time, DateUtil.reformatDate(item.date, "yyyy-MM-dd", "MM月dd日"));
        // The checked day gets a white background and all others get the window background, so the
        // selection stands out.
        helper.setBackgroundRes(R.id.time, item.checked ? R.color.white : R.color.window_background);
    }

    @Override
    protected void onDateChanged(String date) {
        showLoading();
        ApiRequests.getThreeSectionDate(getIntent().getStringExtra("projectId"), date)
                .compose(RxSchedulers.<ThreeSectionDate>applySchedulers())
                .subscribe(new Observer<ThreeSectionDate>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ThreeSectionDate response) {
                        // A null response or a non-zero code returns without changing the date
                        // list or the content area.
                        if (response == null || response.getCode() != 0) {
                            return;
                        }
                        List<ThreeSectionDate.DataBean> data = response.getData();
                        // An empty day list shows the empty view and never calls setDates, so the
                        // previously installed dates stay.
                        if (null == data || data.isEmpty()) {
                            showEmptyView();
                            return;
                        }
                        // Each DateBean carries the day's attended and absent counts for its page's tabs.
                        List<DateBean> list = new ArrayList<>(data.size());
                        for (ThreeSectionDate.DataBean dataBean : data) {
                            list.add(new DateBean(dataBean.getAttendDate(), 0, dataBean.getAttendNumber(), dataBean.getNoAttendNumber()));
                        }
                        // setDates runs first so that selectDate(0) picks the first entry of the
                        // new list, not of the old one.
                        setDates(list);
                        selectDate(0);
                        reload();

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        showEmptyView();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

    }

    @Override
    protected void onDateSelected(int position, String date) {
        // position indexes the list installed by setDates, so the counts come from the same
        // response that built the date strip.
        DateBean selectedDate = getDates().get(position);
        ThreeSectionAttendFragment fragment = ThreeSectionAttendFragment.newInstance(getIntent().getStringExtra("projectId"),
                getIntent().getStringExtra("projectName"),
                date, selectedDate.attendNum, selectedDate.noAttendNum);
        // replace drops the previous day's fragment from fragment_content instead of stacking the
        // new one over it.
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.fragment_content, fragment)
                .commit();
    }
}

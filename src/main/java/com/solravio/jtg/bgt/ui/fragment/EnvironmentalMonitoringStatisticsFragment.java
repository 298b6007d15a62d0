/*
 * Shows one station's alarm statistics for a chosen time range: a pie chart of alarm counts per
 * pollutant, a total in the pie's centre, and a line chart. setStationId or a range button starts
 * lazyLoad, which requests the statistics with stationId and timeRange. onNext sorts the returned
 * counts into four fixed slots, sums them, and passes the results to showTotalWarn, showPieChart
 * and showLineChart. timeRange is shared state: a button changes it, and the next request reads
 * it.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.EnvironmentalMonitoringStatisticsResponse;
import com.solravio.jtg.bgt.helper.LineChartManager;
import com.solravio.jtg.bgt.helper.PieChartHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentalMonitoringStatisticsFragment extends BaseFragment {

    private static final String TAG = "EnvironmentalMonitoring";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.lineChart)
    LineChart mLineChart;

    private LineChartManager lineChartHelper;

    /**
     * Rebuilt on each successful response, with slots in the same order as pieLabels and
     * pieColors.
     */
    private List<EnvironmentalMonitoringStatisticsResponse.DataBean.WarnCountBean> warnCounts;

    private String stationId;
    /**
     * Colour resource ids, resolved in showPieChart; their order pairs with the four slots.
     */
    private int[] pieColors = new int[]{
            R.color.FF2C6AFD,
            R.color.FF5CDDF3,
            R.color.FF7A55F7,
            R.color.FF3ECF
    };


    /**
     * Labels for slots 0-3, in the same order as warnCounts. The trailing spaces are part of each
     * label and come before the spacer and count that showPieChart appends.
     */
    private String[] pieLabels = new String[]{
            "TSP     ",
            "PM10 ",
            "PM2.5",
            "噪音    ",
    };


    /**
     * The range code sent with the request. It defaults to "1", the value the six_hour button
     * sets; onViewClicked maps one_day to "2", one_week to "3" and one_month to "4".
     */
    private String timeRange = "1";

    /**
     * Builds one PieEntry per slot, with the count as its value and label, spacer and count as its
     * text. For example, a PM10 count of 7 gives value 7 and a text that starts "PM10 " and ends
     * "7". Since index i reads pieLabels[i], data may hold at most four items; onNext always
     * passes four. A new PieChartHelper is made on each call and given the entries and the four
     * resolved colours.
     */
    private void showPieChart(List<EnvironmentalMonitoringStatisticsResponse.DataBean.WarnCountBean> data) {
        PieChartHelper pieChartHelper = new PieChartHelper(activity, mPieChart);
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            entries.add(new PieEntry(data.get(i).getNumber(), pieLabels[i] + "            " + data.get(i).getNumber()));
        }
        List<Integer> colors = new ArrayList<>();
        for (int color : pieColors) {
            colors.add(ContextCompat.getColor(activity, color));
        }
        pieChartHelper.setPieData(entries, colors);
    }

    public static EnvironmentalMonitoringStatisticsFragment newInstance() {
        return new EnvironmentalMonitoringStatisticsFragment();
    }

    /**
     * Delegates to the LineChartManager made in initViews, passing the timeRange current when the
     * chart is drawn.
     */
    private void showLineChart(List<EnvironmentalMonitoringStatisticsResponse.DataBean.LineDataBean> data) {
        lineChartHelper.updateChart(timeRange, data);
    }


    /**
     * The centre text is the total on one line and a fixed caption on the next. For a total of
     * "12", characters 0-2 are scaled 1.6x, the newline and caption 1.2x, and the whole text gets
     * the FF3333 colour resource.
     */
    private void showTotalWarn(String total) {
        String warnTotal = total + "\n报警次数";
        SpannableString spannableString = new SpannableString(warnTotal);
        spannableString.setSpan(new RelativeSizeSpan(1.6f), 0, total.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), total.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.FF3333)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPieChart.setCenterText(spannableString);
    }

    /**
     * Loads at once only when isImmersionEnabled() is true; otherwise the id is stored for the
     * next lazyLoad call.
     */
    public void setStationId(String stationId) {
        this.stationId = stationId;
        if (isImmersionEnabled()) {
            lazyLoad();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_environmental_monitoring_statistics;
    }

    @Override
    protected void lazyLoad() {
        // Without a station nothing is requested, no loading state is shown, and the charts keep
        // their content.
        if (TextUtils.isEmpty(stationId)) {
            return;
        }
        showLoading();
        ApiRequests.getEnvironmentalMonitoringStatistics(stationId, timeRange)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<EnvironmentalMonitoringStatisticsResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(EnvironmentalMonitoringStatisticsResponse response) {
                        if (response == null) return;
                        if (response.getCode() == 0) {
                            if (response.getData() == null) {
                                return;
                            }
                            // Fixed slots: TSP, PM10, PM2.5, noise
                            warnCounts = new ArrayList<>(4);
                            // Each slot starts with a fresh WarnCountBean, so a pollutant the
                            // server omits still has an entry, with whatever number a new bean
                            // holds.
                            for (int i = 0; i < 4; i++) {
                                warnCounts.add(new EnvironmentalMonitoringStatisticsResponse.DataBean.WarnCountBean());
                            }
                            int warnAll = 0;
                            // Names other than the four are skipped and not counted. A repeated
                            // name replaces its slot but is added to warnAll every time: TSP
                            // entries of 3 and then 4 leave slot 0 at 4 but add 7 to the total.
                            for (EnvironmentalMonitoringStatisticsResponse.DataBean.WarnCountBean warnCountBean : response.getData().getWarnCount()) {
                                if ("TSP".equals(warnCountBean.getName())) {
                                    warnCounts.set(0, warnCountBean);
                                    warnAll += warnCountBean.getNumber();
                                } else if ("PM10".equals(warnCountBean.getName())) {
                                    warnCounts.set(1, warnCountBean);
                                    warnAll += warnCountBean.getNumber();
                                } else if ("PM2.5".equals(warnCountBean.getName())) {
                                    warnCounts.set(2, warnCountBean);
                                    warnAll += warnCountBean.getNumber();
                                } else if ("噪音".equals(warnCountBean.getName())) {
                                    warnCounts.set(3, warnCountBean);
                                    warnAll += warnCountBean.getNumber();
                                }

                            }
                            Log.d(TAG, "onNext() called with: response = [" + response + "]" + warnCounts.size());
                            showTotalWarn(warnAll + "");
                            showPieChart(warnCounts);
                            showLineChart(response.getData().getLineData());
                        } else {
                            // Any non-zero code shows the server message and leaves the charts
                            // unchanged.
                            showToast(response.getMsg());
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
        // Created here because it needs the bound mLineChart; showLineChart depends on it.
        lineChartHelper = new LineChartManager(activity, mLineChart);
    }

    @OnClick({R.id.one_day, R.id.six_hour, R.id.one_month, R.id.one_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one_day:
                mTitle.setText("近24小时统计数据");
                timeRange = "2";
                lazyLoad();
                break;
            case R.id.six_hour:
                mTitle.setText("近6小时统计数据");
                timeRange = "1";
                lazyLoad();
                break;
            case R.id.one_month:
                mTitle.setText("近一个月统计数据");
                timeRange = "4";
                lazyLoad();
                break;
            case R.id.one_week:
                mTitle.setText("近一周统计数据");
                timeRange = "3";
                lazyLoad();
                break;
        }
    }

}

/*
 * Shows a project's daily and monthly attendance rates as two bar charts, each with its warning
 * threshold, and lets the user change either threshold. initViews reads the project name and an
 * AlarmConfigResponse from the launching intent. initData then chains two requests: the daily
 * rates fill mDayBar, and after that the monthly rates fill mMonthBar. setupBarChart and
 * setBarData both place bars by list position, and DateAxisFormatter maps a position back to its
 * date, so the date list and the bar list must stay in the same order. A threshold edit goes
 * through a dialog and is saved to the server; on success it updates alarmConfig and the label,
 * then reloads both charts.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AlarmConfigResponse;
import com.solravio.jtg.bgt.entity.AttendRateResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DayEditDialog;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.functions.Function;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Launched through start(), which puts every extra this class reads. A successful threshold save
 * reports back through setResult.
 */
public class AttendRateAlarmActivity extends BaseActivity {
	private static final String TAG = "AttendRateAlarmActivity";
	@BindView(R.id.title)
	TextView               mTitle;
	@BindView(R.id.project_name)
	ProjectTextView        mProjectName;
	@BindView(R.id.day_bar)
	BarChart               mDayBar;
	@BindView(R.id.month_bar)
	BarChart               mMonthBar;
	@BindView(R.id.day_threshold)
	TextView               mDayThreshold;
	@BindView(R.id.month_threshold)
	TextView               mMonthThreshold;
	@BindView(R.id.month_title)
	TextView               mMonthTitle;
	/**
	 * Holds the thresholds the caller passed in. It is changed only after the server accepts a
	 * save, and it prefills the edit dialogs.
	 */
	private AlarmConfigResponse alarmConfig;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_attend_rate_alarm;
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTitle.setText("工人出勤率预警");
		mProjectName.setText(getIntent().getStringExtra("project_name"));
		// The next two lines dereference this extra, so the caller must pass a config; start() is
		// where it is put.
		alarmConfig = (AlarmConfigResponse) getIntent().getSerializableExtra("config");
		mDayThreshold.setText(buildThresholdText(alarmConfig.getAttendDayRate()));
		mMonthThreshold.setText(buildThresholdText(alarmConfig.getAttendMonthRate()));
		// Taps on daily bars open a per-day screen through DayBarSelectionListener; the monthly
		// listener only logs.
		mDayBar.setOnChartValueSelectedListener(new DayBarSelectionListener(this, mDayBar));
		mMonthBar.setOnChartValueSelectedListener(new MonthBarSelectionListener(this, mMonthBar));
	}

	/**
	 * Builds the threshold sentence for a rate string and colors its text from the start through
	 * the first percent sign. The rate is parsed with 0 as the default, so "55" puts 55 in the
	 * sentence and the colored span ends right after "55%". The %% in the format is what produces
	 * that percent sign.
	 */
	private SpannableString buildThresholdText(String rate) {
		String           content     = String.format("低于%d%%，触发预警", ParseUtils.parseIntOrDefault(rate, 0));
		int              foreground  = ContextCompat.getColor(this, R.color.FFFF47);
		return ColorSpanUtils.highlight(content, foreground, 0, content.indexOf("%") + 1);
	}

	/**
	 * Runs the daily request, then the monthly one. It is called again after each successful
	 * threshold save, and each run replaces the chart data.
	 */
	@Override
	protected void initData() {
		// dismissLoading is called only from onComplete below.
		showLoading();
		final String projectId = getIntent().getStringExtra("project_id");
		// Loads the daily rates first, then the monthly rates
		ApiRequests.getAttendRateList(projectId)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap((Function<BaseResponse<List<AttendRateResponse>>, ObservableSource<BaseResponse<List<AttendRateResponse>>>>)
						        response -> {
							// The observeOn(mainThread) above runs this lambda on the main thread,
							// which the chart calls in it need. The log records the thread name.
							Log.d(TAG, "apply() called with: response1 = [" + Thread.currentThread().getName() + "]");
							List<AttendRateResponse> list = response.getData();
							// A null or empty daily list leaves the day chart untouched, but the
							// monthly request is still made.
							if (ListUtil.isNotEmpty(list)) {
								List<Date> dates   = new ArrayList<>();
								int        maxRate = 0;
								for (AttendRateResponse item : list) {
									// Dates are added in list order, so dates.get(i) matches the
									// bar that setBarData places at x = i.
									dates.add(DateUtil.parseDate("yyyy-MM-dd", item.getAttendDate()));
									maxRate = Math.max(maxRate, ParseUtils.parseIntOrDefault(item.getAttendRate(), 0));
								}
								setupBarChart(mDayBar, maxRate, dates, "dd日");
								setBarData(mDayBar, list);
							}
							// This monthly request is subscribed on the io scheduler, and its
							// response becomes the onNext value below.
							return ApiRequests.getAttendRates(projectId).subscribeOn(Schedulers.io());
						})
				.compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<List<AttendRateResponse>>>() {
			// Receives the monthly rates; by this point the daily chart has already been drawn
			// inside flatMap.
			@Override
			public void onNext(BaseResponse<List<AttendRateResponse>> listBaseResponse) {
				Log.d(TAG, "apply() called with: response2 = [" + Thread.currentThread().getName() + "]");
				List<AttendRateResponse> list = listBaseResponse.getData();
				if (ListUtil.isNotEmpty(list)) {
					int                         size      = list.size();
					// At most six months are charted: 10 entries give a limit of 6, and 4 entries
					// give 4.
					int                         limit     = size >= 6 ? 6 : size;
					// The axis dates and the bars both come from this subList, so they share the
					// same order.
					List<AttendRateResponse>    subList   = list.subList(0, limit);
					List<Date>                  monthList = new ArrayList<>(limit);
					int                         maxRate   = 0;
					for (AttendRateResponse item : subList) {
						monthList.add(DateUtil.parseDate("yyyy-MM-dd", item.getAttendDate()));
						maxRate = Math.max(maxRate, ParseUtils.parseIntOrDefault(item.getAttendRate(), 0));
					}
					setupBarChart(mMonthBar, maxRate, monthList, "MM月");
					// The title counts the months actually charted, e.g. 4 when only four came
					// back.
					mMonthTitle.setText(String.format("近%d个月出勤数据", monthList.size()));
					setBarData(mMonthBar, subList);
				}
			}

			// A failure in either request lands here, and the monthly chart is skipped.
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
				addDisposable2(d);
			}
		});
	}

	/**
	 * Sets up a chart's look and axes without adding data. It gives one x label per date at
	 * whole-number steps, a left y axis starting at 0 with percent labels, and hides the right
	 * axis and the legend.
	 */
	private void setupBarChart(BarChart barChart, int maxRate, final List<Date> dates, final String pattern) {
		barChart.setDrawBarShadow(false);
		barChart.getDescription().setEnabled(false);
		barChart.setDrawGridBackground(false);
		barChart.setDoubleTapToZoomEnabled(false);
		barChart.setScaleEnabled(false);
		// The formatter keeps this dates list; DayBarSelectionListener reads it back from the axis
		// to find the tapped date.
		DateAxisFormatter formatter = new DateAxisFormatter(dates, pattern);
		XAxis           xAxis     = barChart.getXAxis();

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		// Granularity 1 keeps x labels on whole positions, which DateAxisFormatter truncates to
		// list indexes.
		xAxis.setGranularity(1f);
		xAxis.setLabelCount(dates.size());
		xAxis.setValueFormatter(formatter);
		YAxis leftAxis = barChart.getAxisLeft();
		leftAxis.setLabelCount(5, false);
		// Round the top of the axis up to the next multiple of 5
		int axisMaximum = (maxRate / 5 + 1) * 5;
		// For example, maxRate 87 gives 90. A maxRate of 85 also gives 90, because the division is
		// floored before one is added. A maxRate of 0 gives 5. So the tallest bar always sits
		// below the top of the axis.
		leftAxis.setAxisMaximum(axisMaximum);
		// Y labels cut the value to an int and add a percent sign, so 37.8 shows as "37%".
		leftAxis.setValueFormatter((value, axis) -> formatPercent(value, axis));
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setSpaceTop(15);
		leftAxis.setAxisMinimum(0);
		barChart.getAxisRight().setEnabled(false);
		barChart.getLegend().setEnabled(false);
	}

	private static String formatPercent(float value, AxisBase axis) {
		return (int) value + "%";
	}

	/**
	 * Truncates an x position to an index into dates and formats that date with the given pattern.
	 * Any index outside the list gives an empty label.
	 */
	public class DateAxisFormatter implements IAxisValueFormatter {
		private final String pattern;
		/**
		 * Package-visible so DayBarSelectionListener can read the dates behind the day chart.
		 */
		List<Date> dates;

		public DateAxisFormatter(List<Date> dates, String pattern) {
			this.dates = dates;
			this.pattern = pattern;
		}

		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			int index = (int) value;
			if (index >= 0 && index < dates.size()) {
				return DateUtil.formatDate(pattern, dates.get(index));
			}
			return "";
		}
	}

	/**
	 * The daily dialog passes position 0 and the monthly dialog passes 1; updateThreshold uses
	 * that number to choose which rate to save.
	 */
	@OnClick({R.id.back, R.id.modify_day_threshold, R.id.modify_month_threshold})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				onBackPressed();
				break;
			case R.id.modify_day_threshold:
				// Prefilled with the current daily threshold. The cancel button only closes the
				// dialog.
				new DayEditDialog.DayEditBuilder(this)
						.setPosition(0)
						.setTitle("修改阈值")
						.setHint("请输入百分比，如：55%")
						.setText(alarmConfig.getAttendDayRate())
						.setListener((dialog, postion, text) -> applyDayThreshold(dialog, postion, text))
						.setOnClickListener(R.id.cancel, (dialog, clickedView) -> dismissDayDialog(dialog, clickedView))
						.show();
				break;
			case R.id.modify_month_threshold:
				new DayEditDialog.DayEditBuilder(this)
						.setPosition(1)
						.setTitle("修改阈值")
						.setHint("请输入百分比，如：55%")
						.setText(alarmConfig.getAttendMonthRate())
						.setListener((dialog, postion, text) -> applyMonthThreshold(dialog, postion, text))
						.setOnClickListener(R.id.cancel, (dialog, clickedView) -> dismissMonthDialog(dialog, clickedView))
						.show();
				break;
			default:
				break;
		}
	}

	/**
	 * Zero or less, text that does not parse, and anything above 100 are rejected with a message and leave
	 * the dialog open. Otherwise the dialog closes before the save starts.
	 */
	private void applyDayThreshold(DayEditDialog.DayEditBuilder dialog, int position, String text) {
		int rate = ParseUtils.parseIntOrDefault(text, 0);
		if (rate <= 0) {
			showToast("请输入有效的阈值");
			return;
		}
		if (rate > 100) {
			showToast("最大阈值不能超过100");
			return;
		}
		dialog.dismiss();
		updateThreshold(position, rate);
	}

	private static void dismissDayDialog(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Applies the same checks as applyDayThreshold but is reached with position 1. Input of 0 or
	 * 150 keeps the dialog open with a message, while 60 closes it and saves.
	 */
	private void applyMonthThreshold(DayEditDialog.DayEditBuilder dialog, int position, String text) {
		int rate = ParseUtils.parseIntOrDefault(text, 0);
		if (rate <= 0) {
			showToast("请输入有效的阈值");
			return;
		}
		if (rate > 100) {
			showToast("最大阈值不能超过100");
			return;
		}
		dialog.dismiss();
		updateThreshold(position, rate);
	}

	private static void dismissMonthDialog(BaseDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Saves one threshold. Type 0 sets the daily rate and type 1 the monthly rate, on a new config
	 * that carries only the project id and that rate. alarmConfig and the label change only after
	 * the server returns code 0.
	 */
	private void updateThreshold(final int type, final int rate) {
		showLoading();
		AlarmConfigResponse configResponse = new AlarmConfigResponse();
		configResponse.setProjectJid(getIntent().getStringExtra("project_id"));
		if (type == 0) {
			configResponse.setAttendDayRate(String.valueOf(rate));
		} else if (type == 1) {
			configResponse.setAttendMonthRate(String.valueOf(rate));
		}
		ApiRequests.saveAlarmConfig(configResponse).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse>() {
			@Override
			public void onNext(BaseResponse baseResponse) {
				// Any code other than 0 shows the server's message and leaves alarmConfig and the
				// labels unchanged.
				if (baseResponse.getCode() == 0) {
					showToast("修改成功");
					if (type == 0) {
						alarmConfig.setAttendDayRate(String.valueOf(rate));
						mDayThreshold.setText(buildThresholdText(alarmConfig.getAttendDayRate()));
					} else if (type == 1) {
						alarmConfig.setAttendMonthRate(String.valueOf(rate));
						mMonthThreshold.setText(buildThresholdText(alarmConfig.getAttendMonthRate()));
					}
					// RESULT_OK tells the activity that called start() that a threshold was
					// changed.
					setResult(RESULT_OK);
					// Reloads both charts from the server.
					initData();
				} else {
					showToast(baseResponse.getMsg());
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

			@Override
			public void onSubscribe(Disposable d) {
				addDisposable2(d);
			}
		});
	}

	/**
	 * Fills a chart with one bar per item, placed at x = index with the parsed rate as its height.
	 * A null or empty list gives an empty data set with default colors.
	 */
	private void setBarData(BarChart barChart, List<AttendRateResponse> list) {
		ArrayList<BarEntry> values    = new ArrayList<>();
		boolean             hasThresh = false;
		if (list != null && !list.isEmpty()) {
			hasThresh = true;
			for (int i = 0; i < list.size(); i++) {
				values.add(new BarEntry(i, ParseUtils.parseIntOrDefault(list.get(i).getAttendRate(), 0)));
			}
			for (BarEntry entry : values) {
				Log.d(TAG, "setData() called with getX： " + entry.getX() + "，getY：" + entry.getY());
			}
		}
		BarDataSet barDataSet = new BarDataSet(values, "");
		barDataSet.setDrawIcons(false);
		if (hasThresh) {
			// Bars that triggered a warning get the warning color
			int[] colors = new int[list.size()];
			for (int i = 0; i < list.size(); i++) {
				// A hasWarn of 0 picks the theme color; any other value picks the same color used
				// to highlight the threshold text.
				if (list.get(i).getHasWarn() == 0) {
					colors[i] = R.color.theme_color;
				} else {
					colors[i] = R.color.FFFF47;
				}
			}
			// setColors with a Context treats the array as color resource ids and resolves them,
			// which is why raw R.color ids go in.
			barDataSet.setColors(colors, this);
		}
		barDataSet.setDrawValues(true);
		// The value labels on the bars are cut to an int with a percent sign, the same way as the
		// y axis.
		barDataSet.setValueFormatter((value, entry, dataSetIndex, handler) -> formatPercentEntry(value, entry, dataSetIndex, handler));
		ArrayList dataSets = new ArrayList<>();
		dataSets.add(barDataSet);
		BarData data = new BarData(dataSets);
		data.setValueTextSize(10f);
		// Bar width is measured in x units, so each bar fills half of the one-unit step between
		// positions.
		data.setBarWidth(0.5f);
		barChart.setData(data);
		barChart.invalidate();
	}

	private static String formatPercentEntry(float v, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		return (int) v + "%";
	}

	/**
	 * Closes the screen directly. A result set earlier through setResult still reaches the caller.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * The extra keys here must match the ones read in initViews, initData, updateThreshold and
	 * the bar listeners.
	 */
	public static void start(Activity activity, String projectName, String projectId, AlarmConfigResponse config,
			int requestCode) {
		Intent intent = new Intent(activity, AttendRateAlarmActivity.class);
		intent.putExtra("project_name", projectName);
		intent.putExtra("project_id", projectId);
		intent.putExtra("config", config);
		// startActivityForResult delivers the RESULT_OK from a successful save to the caller under
		// requestCode.
		activity.startActivityForResult(intent, requestCode);
	}


	/**
	 * Shared base for the two chart tap handlers. It is an inner class, so each subclass must be
	 * built with an enclosing activity instance.
	 */
	public abstract class BarSelectionListener implements OnChartValueSelectedListener {
		private BarChart chart;
		private Entry selectedEntry;

		protected BarSelectionListener(BarChart chart) {
			this.chart = chart;
		}

		@Override
		public void onValueSelected(Entry e, Highlight h) {
			Log.d(TAG, "onValueSelected() called with: e = [" + e + "], h = [" + h + "]");
			// Clears the highlight at once, so the tapped bar is not left marked.
			chart.highlightValue(null);
			// Stored so that onNothingSelected can dispatch the same entry again.
			selectedEntry = e;
			onBarClick(selectedEntry);
		}

		abstract void onBarClick(Entry e);

		@Override
		public void onNothingSelected() {
			Log.d(TAG, "onNothingSelected() called" + selectedEntry);
			// Dispatch the last selected entry again
			onBarClick(selectedEntry);
		}
	}
}

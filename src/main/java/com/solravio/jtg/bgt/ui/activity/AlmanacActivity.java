/*
 * Shows the almanac for one day. The date arrives as a yyyy-MM-dd intent extra and is held in
 * calendar. Each navigation path (previous, next, today, picker, cancel) moves that calendar and
 * calls updateDate, which clamps it, refreshes the header and arrows, and reruns initData.
 * initData reads the day's detail and 宜忌 rows from CalendarRepository on an io thread and hands
 * them to fillData on the main thread, which splits the stored strings into labels, glossary views
 * and hour columns. The loaded rows stay in fields so the hour and analysis buttons can pass them
 * to other screens, and a custom picker dialog lets the user choose a date in solar or lunar mode.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.db.CalendarRepository;
import com.solravio.calendar.db.YJTable;
import com.solravio.jtg.bgt.entity.CalendarModernAnalysisBean;
import com.solravio.jtg.bgt.entity.ShiChenBean;
import com.solravio.jtg.bgt.ui.widget.AlmanacGlossaryView;
import com.solravio.jtg.bgt.ui.widget.VerticalTextView;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import lunar.LunarUtil;

/**
 * 黄历
 */
public class AlmanacActivity extends BaseActivity {
    private static final String TAG = "AlmanacActivity";
    /**
     * Earliest date the picker wheels allow; it is only parsed as a date, never compared as a
     * string.
     */
    private static final String MIN_DATE = "2020-11-1";
    /**
     * Latest supported date. updateDate compares it as a string with the zero-padded yyyy-MM-dd
     * form of the shown date, which orders the same way as the dates themselves.
     */
    private static final String MAX_DATE = "2024-12-31";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.last)
    ImageView mLast;
    @BindView(R.id.time_picker)
    TextView mTimePicker;
    @BindView(R.id.next)
    ImageView mNext;
    @BindView(R.id.today)
    ImageView mToday;
    /**
     * mCs, mXs and mFs are filled from the three '-' separated parts of the csw field.
     */
    @BindView(R.id.cs)
    RoundTextView mCs;
    @BindView(R.id.xs)
    RoundTextView mXs;
    @BindView(R.id.fs)
    RoundTextView mFs;
    @BindView(R.id.lunar_year_month_day)
    TextView mLunarYearMonthDay;
    @BindView(R.id.lunar_month_day)
    TextView mLunarMonthDay;
    @BindView(R.id.wx)
    RoundTextView mWx;
    @BindView(R.id.chongsha)
    RoundTextView mChongsha;
    @BindView(R.id.zs)
    RoundTextView mZs;
    @BindView(R.id.yings)
    RoundTextView mYinggs;
    @BindView(R.id.yanggs)
    RoundTextView mYanggs;
    @BindView(R.id.scjx1)
    VerticalTextView mScjx1;
    @BindView(R.id.scjx2)
    VerticalTextView mScjx2;
    @BindView(R.id.scjx3)
    VerticalTextView mScjx3;
    @BindView(R.id.scjx4)
    VerticalTextView mScjx4;
    @BindView(R.id.scjx5)
    VerticalTextView mScjx5;
    @BindView(R.id.scjx6)
    VerticalTextView mScjx6;
    @BindView(R.id.scjx7)
    VerticalTextView mScjx7;
    @BindView(R.id.scjx8)
    VerticalTextView mScjx8;
    @BindView(R.id.scjx9)
    VerticalTextView mScjx9;
    @BindView(R.id.scjx10)
    VerticalTextView mScjx10;
    @BindView(R.id.scjx11)
    VerticalTextView mScjx11;
    @BindView(R.id.scjx12)
    VerticalTextView mScjx12;
    /**
     * fillData restyles this layout's VerticalTextView children and picks the highlighted one by
     * its child index.
     */
    @BindView(R.id.ll_sc)
    LinearLayout mLlSc;
    @BindView(R.id.jcsrs)
    VerticalTextView mJcsrs;
    @BindView(R.id.jsyq)
    AlmanacGlossaryView mJsyq;
    @BindView(R.id.jrts)
    AlmanacGlossaryView mJrts;
    @BindView(R.id.xsyj)
    AlmanacGlossaryView mXsyj;
    @BindView(R.id.esbxx)
    VerticalTextView mEsbxx;
    @BindView(R.id.pzbj)
    AlmanacGlossaryView mPzbj;
    @BindView(R.id.zrxs)
    TextView mZrxs;
    @BindView(R.id.zrxs_content)
    TextView mZrxsContent;
    @BindView(R.id.srzc)
    TextView mSrzc;
    @BindView(R.id.srzc_content)
    TextView mSrzcContent;
    @BindView(R.id.nbxx)
    TextView mNbxx;
    @BindView(R.id.nbxx_content)
    TextView mNbxxContent;
    @BindView(R.id.ses)
    TextView mSes;
    @BindView(R.id.ses_content)
    TextView mSesContent;
    @BindView(R.id.ji_content)
    TextView mJiContent;
    @BindView(R.id.yi_content)
    TextView mYiContent;

    private TimePickerView pickerView;
    /**
     * Date currently on the picker wheels. It follows the wheels while they scroll and feeds the
     * dialog's header text, separately from calendar.
     */
    private Calendar selectedCalendar;
    private TextView timeTextView; // 在布局中显示时间的 TextView
    /**
     * Compared for equality with the shown date's yyyy-MM-dd string to decide whether the today
     * button is visible.
     */
    private String today;
    /**
     * Date shown on the page; each navigation action changes it and then calls updateDate.
     */
    private Calendar calendar;
    /**
     * Rows from the last accepted load. They are null until the first onNext and are read later by
     * the scyj and xdw click branches.
     */
    private com.solravio.calendar.db.CalendarDetailTable calendarDetail;
    private YJTable yjTable;

    private CalendarRepository calendarRepository;
    private HandlerThread workerThread;
    private Handler workerHandler;

    /**
     * One instance is reused for every xdw click; its fields are overwritten from the current rows
     * before each launch.
     */
    private CalendarModernAnalysisBean analysisBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_almanac;
    }

    /**
     * Callers must pass the date as yyyy-MM-dd, since initViews parses the extra with that
     * pattern.
     */
    public static void start(Context context, String date) {
        Intent intent = new Intent(context, AlmanacActivity.class);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        calendarRepository = CalendarRepository.getInstance();
        // The loading indicator stays up until fillData or onError dismisses it.
        showLoading();
        // Emits the shown date as a string. loadData queries with it on an io thread, and the
        // result comes back on the main thread.
        Observable.just(DateUtil.formatDate("yyyy-MM-dd", calendar.getTime()))
                .map(this::loadData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe() called with: d = [" + d + "]");
                        // The subscription is handed to addDisposable2 from the base class.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(Object o) {

                        // Uses the emitted rows; a result for a date no longer shown is dropped.
                        Object[] result = (Object[]) o;
                        // For example, if next is tapped twice quickly, the first request's result
                        // carries the earlier date and no longer matches calendar, so only the
                        // second result fills the views.
                        if (!result[0].equals(DateUtil.formatDate("yyyy-MM-dd", calendar.getTime()))) {
                            return;
                        }
                        calendarDetail = (com.solravio.calendar.db.CalendarDetailTable) result[1];
                        yjTable = (YJTable) result[2];
                        fillData(calendarDetail, yjTable);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading indicator is cleared; the views keep whatever they
                        // showed before.
                        Log.e(TAG, "onError() called", e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("黄历");
        // The extra is parsed as yyyy-MM-dd, so the page starts at that date, not at today.
        String date = getIntent().getStringExtra("date");
        today = DateUtil.getToday();
        calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.parseDate("yyyy-MM-dd", date));
        // Sets a provisional lunar label from LunarUtil; fillData later replaces it with the
        // stored 农历 text.
        updateLunarMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        mTimePicker.setText(today);
        // The picker must exist before updateDate runs, because updateDate pushes calendar into
        // it.
        initTimePicker();
        analysisBean = new CalendarModernAnalysisBean();
        // Started here and quit in onDestroy.
        workerThread = new HandlerThread("almanac");
        workerThread.start();
        // Passing false keeps updateDate from calling initData itself.
        updateDate(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages that are already due finish before the looper stops.
        workerThread.quitSafely();
    }

    /**
     * update decides whether the rows are reloaded; initViews passes false, and each navigation
     * action passes true.
     */
    private void updateDate(boolean update) {
        String newDate = DateUtil.formatDate("yyyy-MM-dd", calendar.getTime());
        // Example: tapping next on 2024-12-31 gives 2025-01-01, which sorts after MAX_DATE.
        // calendar is reset to MAX_DATE and the method runs again; that second pass finds no
        // overflow and finishes the refresh and reload, and the toast follows.
        if (MAX_DATE.compareTo(newDate) < 0) {
            calendar.setTime(DateUtil.parseDate("yyyy-MM-dd", MAX_DATE));
            updateDate(update);
            showToast(String.format("最大支持选择%s", MAX_DATE));
            return;
        }
        // The today button is hidden only when the shown date is today.
        if (today.equals(newDate)) {
            mToday.setVisibility(View.GONE);
        } else {
            mToday.setVisibility(View.VISIBLE);
        }

        // Both arrows are shown first, then at most one is hidden at a range end.
        mLast.setVisibility(View.VISIBLE);
        mNext.setVisibility(View.VISIBLE);
        if ("2020-11-01".equals(newDate)) {
            mLast.setVisibility(View.INVISIBLE);
        }else if(MAX_DATE.equals(newDate)) {
            mNext.setVisibility(View.INVISIBLE);
        }
        // Keeps the picker wheels on the shown date for the next time the dialog opens.
        pickerView.setDate(calendar);
        mTimePicker.setText(newDate);
        updateLunarMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        if (update) {
            initData();
        }
    }

    /**
     * Writes only the month and day part of the lunar string to mLunarMonthDay.
     */
    private void updateLunarMonthDay(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is Calendar's 0-based month, so one is added before calling LunarUtil.
        String lunarString = LunarUtil.lunarString(year, monthOfYear + 1, dayOfMonth);
        // Keeps everything after the first 年. With no 年, indexOf gives -1, the start becomes 0 and
        // the whole string stays.
        String lunarDate = lunarString.subSequence(lunarString.indexOf("年") + 1, lunarString.length()).toString();
        mLunarMonthDay.setText(lunarDate);
    }

    @OnClick({R.id.back, R.id.last, R.id.time_picker, R.id.next, R.id.today, R.id.jrcx, R.id.scyj,R.id.xdw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // last and next move calendar by one day through Calendar.add, which rolls over months
            // and years; today replaces calendar with the current time.
            case R.id.last:
                calendar.add(Calendar.DATE, -1);
                updateDate(true);
                break;
            case R.id.time_picker:
                pickerView.show();
                break;
            case R.id.next:
                calendar.add(Calendar.DATE, 1);
                updateDate(true);
                break;
            case R.id.today:
                calendar = Calendar.getInstance();
                updateDate(true);
                break;
            case R.id.jrcx:
                AuspiciousDayQueryActivity.start(activity);
                break;
            // Copies the twelve hour entries from calendarDetail in column order, so it relies on
            // a load having finished; before that the field is null.
            case R.id.scyj:
                List<String> mDatas = new ArrayList<>();
                mDatas.add(calendarDetail.getScjx1());
                mDatas.add(calendarDetail.getScjx2());
                mDatas.add(calendarDetail.getScjx3());
                mDatas.add(calendarDetail.getScjx4());
                mDatas.add(calendarDetail.getScjx5());
                mDatas.add(calendarDetail.getScjx6());
                mDatas.add(calendarDetail.getScjx7());
                mDatas.add(calendarDetail.getScjx8());
                mDatas.add(calendarDetail.getScjx9());
                mDatas.add(calendarDetail.getScjx10());
                mDatas.add(calendarDetail.getScjx11());
                mDatas.add(calendarDetail.getScjx12());
                ShiChenBean shiChenBean = new ShiChenBean();
                shiChenBean.setHour(mDatas);
                HourInfoActivity.start(activity, DateUtil.formatDate("yyyy-MM-dd", calendar.getTime()), shiChenBean);
                break;
            case R.id.xdw:
                // The splits mirror fillData: 宜 and 忌 on spaces, the god lists on commas. getCs
                // must hold at least four characters, the first two being 冲 and the next two 煞.
                analysisBean.setYi(Arrays.asList(yjTable.getYi().split(" "))); //对应宜
                analysisBean.setJi(Arrays.asList(yjTable.getJi().split(" "))); //对应忌
                analysisBean.setChong(calendarDetail.getCs().substring(0, 2)); //冲
                analysisBean.setSha(calendarDetail.getCs().substring(2, 4)); //煞
                analysisBean.setWuXing(calendarDetail.getWx()); //五行
                analysisBean.setZhiShen(calendarDetail.getZs()); //值神
                analysisBean.setJiShen(Arrays.asList(calendarDetail.getJsyq().split(","))); //吉神
                analysisBean.setXiongShen(Arrays.asList(calendarDetail.getXsyj().split(","))); //凶神
                analysisBean.setPengZu(calendarDetail.getPzbj());//彭祖
                analysisBean.setJianChu(calendarDetail.getJcses()); //建除
                analysisBean.setXingXiu(calendarDetail.getEsbxx());//星宿
                analysisBean.setTaiShen(calendarDetail.getJrts());
                CalendarModernAnalysisActivity.start(activity, analysisBean);
                break;
        }
    }

    /**
     * Runs on the main thread from onNext and expects each stored string in a fixed layout; a
     * missing part makes an index or substring call throw.
     */
    private void fillData(com.solravio.calendar.db.CalendarDetailTable calendarDetail,YJTable yjTable) {

        mLunarMonthDay.setText(calendarDetail.getNongLi());
        mLunarYearMonthDay.setText(calendarDetail.getHuangDaoRi());

        // The three parts go to mXs, mFs and mCs in order 0, 1, 2, each with its full-width colon
        // turned into a line break.
        String[] godPositions = calendarDetail.getCsw().split("-");
        mCs.setText(godPositions[2].trim().replace("：", "\n"));
        mXs.setText(godPositions[0].trim().replace("：", "\n"));
        mFs.setText(godPositions[1].trim().replace("：", "\n"));

        mWx.setText("五行\n" + calendarDetail.getWx());
        mChongsha.setText("冲煞\n" + calendarDetail.getCs());
        mZs.setText("值神\n" + calendarDetail.getZs());
        // The string is split on the full-width space: part 0 is 阳贵神 and part 1 is 阴贵神. Only the
        // text after each part's full-width colon is shown; with no colon, indexOf gives -1 and
        // the whole part is kept.
        String[] guiShenParts = calendarDetail.getYygs().split("　");
        Log.d(TAG, "initData() called with: calendarDetail = [" + calendarDetail.getYygs());
        mYinggs.setText("阴贵神\n" + guiShenParts[1].substring(guiShenParts[1].indexOf("：") + 1));
        mYanggs.setText("阳贵神\n" + guiShenParts[0].substring(guiShenParts[0].indexOf("：") + 1));

        mScjx1.setText(calendarDetail.getScjx1());
        mScjx2.setText(calendarDetail.getScjx2());
        mScjx3.setText(calendarDetail.getScjx3());
        mScjx4.setText(calendarDetail.getScjx4());
        mScjx5.setText(calendarDetail.getScjx5());
        mScjx6.setText(calendarDetail.getScjx6());
        mScjx7.setText(calendarDetail.getScjx7());
        mScjx8.setText(calendarDetail.getScjx8());
        mScjx9.setText(calendarDetail.getScjx9());
        mScjx10.setText(calendarDetail.getScjx10());
        mScjx11.setText(calendarDetail.getScjx11());
        mScjx12.setText(calendarDetail.getScjx12());

        // 从前一天 23:00 起每两小时为一个时辰
        Calendar slotStart = Calendar.getInstance();
        // Example: on the 1st, day of month minus one is 0, which Calendar's lenient set rolls
        // back to the previous month's last day.
        slotStart.set(slotStart.get(Calendar.YEAR), slotStart.get(Calendar.MONTH), slotStart.get(Calendar.DAY_OF_MONTH) - 1, 23, 0, 0);

        long currentTimeMillis = System.currentTimeMillis();
        long timeDiff = currentTimeMillis - slotStart.getTimeInMillis();
        // Counts whole two-hour slots since that 23:00. At 14:30 today the difference is 15.5
        // hours, giving 7; at 23:30 it is 24.5 hours, giving 12, which the %12 below turns into 0,
        // the first slot of the next day.
        long timeDiffHour = timeDiff / (60 * 60 * 1000 * 2);

        Log.d(TAG, "initData() called with: calendarDetail = [" + mLlSc.getChildCount());
        // Compares the child index, counting every child of mLlSc, with the slot. The matching
        // VerticalTextView gets the highlight colors and a stroke of 1, the others a white
        // background and no stroke. The slot comes from the device clock, whatever date is shown.
        for (int i = 0; i < mLlSc.getChildCount(); i++) {
            View child = mLlSc.getChildAt(i);
            if (child instanceof VerticalTextView) {
                if (i == (int) timeDiffHour % 12) {
                    ((VerticalTextView) child).setTextColor(ContextCompat.getColor(activity, R.color.FF3C54));
                    child.setBackgroundColor(ContextCompat.getColor(activity, R.color.FFFBFB));
                    ((VerticalTextView) child).setStrokeColor(ContextCompat.getColor(activity, R.color.F5C3BF));
                    ((VerticalTextView) child).setStrokeWidth(1);
                } else {
                    ((VerticalTextView) child).setTextColor(ContextCompat.getColor(activity, R.color.FF9999));
                    child.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    ((VerticalTextView) child).setStrokeColor(ContextCompat.getColor(activity, R.color.white));
                    ((VerticalTextView) child).setStrokeWidth(0);
                }
            }
        }
        mJcsrs.setText(calendarDetail.getJcses());
        StringBuilder jsyq = new StringBuilder();
        String[] jiShenNames = calendarDetail.getJsyq().split(",");
        // Even positions are followed by a space and odd ones by a line break, so names go two per
        // line: A,B,C becomes A, space, B, newline, C, space.
        for (int i = 0; i < jiShenNames.length; i++) {
            jsyq.append(jiShenNames[i]);
            if (i % 2 == 0) {
                jsyq.append(" ");
            } else {
                jsyq.append("\n");
            }
        }
        mJsyq.setGlossary(jsyq);
        mJrts.setGlossary(calendarDetail.getJrts());

        // The 凶神 list uses the same two-per-line layout.
        StringBuilder xsjy = new StringBuilder();
        String[] xiongShenNames = calendarDetail.getXsyj().split(",");
        for (int i = 0; i < xiongShenNames.length; i++) {
            xsjy.append(xiongShenNames[i]);
            if (i % 2 == 0) {
                xsjy.append(" ");
            } else {
                xsjy.append("\n");
            }
        }
        mXsyj.setGlossary(xsjy);
        mEsbxx.setText(calendarDetail.getEsbxx());
        // Expects at least two space-separated parts, each of eight or more characters. Each
        // part's first eight characters are shown as two groups of four, one part per line.
        String[] pengzuParts = calendarDetail.getPzbj().trim().split(" ");
        String pengzu = pengzuParts[0].substring(0, 4) + " " + pengzuParts[0].substring(4, 8) + "\n" + pengzuParts[1].substring(0, 4) + " " + pengzuParts[1].substring(4, 8);
        mPzbj.setGlossary(pengzu);
        // The bottom section reuses the 值神, 冲煞, 星宿 and 建除 values as titles; their explanations are
        // looked up below.
        mZrxs.setText(calendarDetail.getZs());
        mSrzc.setText(calendarDetail.getCs());
        mNbxx.setText(calendarDetail.getEsbxx());
        mSes.setText(calendarDetail.getJcses());

        Log.d(TAG, "initData() called with: Thread = [" + Thread.currentThread().getName());
        // These five lookups run synchronously on the main thread, since fillData is reached from
        // onNext. 冲煞 is split into its first two and next two characters, which are looked up
        // separately and shown on two lines.
        String ancient = calendarRepository.findExplainAncient(calendarDetail.getZs());
        String ancient2 = calendarRepository.findExplainAncient(calendarDetail.getCs().substring(0, 2));
        String ancient3 = calendarRepository.findExplainAncient(calendarDetail.getCs().substring(2, 4));
        String ancient4 = calendarRepository.findExplainAncient(calendarDetail.getEsbxx());
        String ancient5 = calendarRepository.findExplainAncient(calendarDetail.getJcses());

        String srzcContent = ancient2 + "\n" + ancient3;


        mZrxsContent.setText(ancient);
        mSrzcContent.setText(srzcContent);
        mNbxxContent.setText(ancient4);
        mSesContent.setText(ancient5);
        // An empty or null 宜 or 忌 string is shown as 无.
        if (TextUtils.isEmpty(yjTable.getYi())) {
            mYiContent.setText("无");
        } else {
            mYiContent.setText(yjTable.getYi());
        }
        if (TextUtils.isEmpty(yjTable.getJi())) {
            mJiContent.setText("无");
        } else {
            mJiContent.setText(yjTable.getJi());
        }

        // Ends the loading that initData started.
        dismissLoading();
    }

    /**
     * Builds the date dialog once; its wheels are limited to the start and end calendars set
     * below.
     */
    private void initTimePicker() {
        // Starts at the current time.
        selectedCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(DateUtil.parseDate("yyyy-MM-dd", MIN_DATE)); // 设置起始日期
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(DateUtil.parseDate("yyyy-MM-dd", "2025-01-2")); // 设置结束日期
        // onDateSelected receives the wheels' date when the ensure button calls returnData.
        pickerView = new TimePickerBuilder(activity, this::onDateSelected)
                .setDate(selectedCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLayoutRes(R.layout.layout_time_picker_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout linearLayout = v.findViewById(R.id.linear);
                        // A do-nothing listener makes the container clickable, so taps inside it
                        // are consumed there.
                        linearLayout.setOnClickListener(v1 -> {
                            // 空实现
                        });

                        timeTextView = v.findViewById(R.id.time);
                        // timeTextView is only known from this point on, which is why
                        // updateTimeText checks it for null.
                        updateTimeText(false);

                        TextView tvEnsure = v.findViewById(R.id.tv_ensure);
                        tvEnsure.setOnClickListener(this::onEnsure);

                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(this::onCancel);

                        RadioButton rbSolar = v.findViewById(R.id.solar);
                        RadioButton rbLunar = v.findViewById(R.id.lunar);
                        rbSolar.setOnCheckedChangeListener((buttonView, isChecked) -> onSolarChecked(v,buttonView, isChecked));
                        rbLunar.setOnCheckedChangeListener((buttonView, isChecked) -> onLunarChecked(v,buttonView, isChecked));
                    }

                    private void onEnsure(View v) {
                        // returnData passes the wheels' date to onDateSelected, which applies it
                        // only if it passes the range check.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }

                    private void onCancel(View v) {
                        // Cancel does more than close the dialog: it moves the page back to today
                        // and reloads.
                        calendar = Calendar.getInstance();
                        updateDate(true);
                        pickerView.dismiss();
                    }

                    private void onSolarChecked(View v,CompoundButton buttonView, boolean isChecked) {
                        pickerView.setLunarCalendar(true);
                        updateTimeText(true);
                        setWeights(v,1.0f, 1.2f);
                    }

                    private void onLunarChecked(View v,CompoundButton buttonView, boolean isChecked) {
                        pickerView.setLunarCalendar(false);
                        updateTimeText(false);
                        setWeights(v,0.80f, 1.0f);
                    }

                    // Gives the first column of the timepicker layout one weight and every later
                    // column another, changing their relative widths; every child must use
                    // LinearLayout.LayoutParams.
                    private void setWeights(View v,float firstWeight, float otherWeight) {
                        ViewGroup timepickerLayout = (ViewGroup) v.findViewById(R.id.timepicker);
                        View firstChild = timepickerLayout.getChildAt(0);
                        LinearLayout.LayoutParams firstParams = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
                        firstParams.weight = firstWeight;
                        firstChild.setLayoutParams(firstParams);

                        for (int i = 1; i < timepickerLayout.getChildCount(); i++) {
                            View child = timepickerLayout.getChildAt(i);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                            params.weight = otherWeight;
                            child.setLayoutParams(params);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(activity, R.color.theme_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .setTimeSelectChangeListener(date -> onPickerDateSelected(date))
                .build();
    }

    private void onDateSelected(Date date, View v) {
        // A date that fails DateUtil.isDateWithinPromoRange leaves calendar unchanged and only
        // shows a toast.
        if (DateUtil.isDateWithinPromoRange(date)) {
            calendar.setTime(date);
            updateDate(true);
        } else {
            showToast("请在2020-11-11到2024-12-31内选择");
        }
    }

    private void onPickerDateSelected(Date date) {
        // Only selectedCalendar moves here; the page date changes only after the ensure button.
        selectedCalendar.setTime(date);
        // 在选择日期后更新 TextView
        updateTimeText(pickerView.isLunarCalendar());
    }

    /**
     * Does nothing until customLayout has set timeTextView.
     */
    private void updateTimeText(boolean isSolarMode) {
        if (timeTextView != null) {
            // The other branch shows the full LunarUtil string, with the 0-based Calendar month
            // raised by one first.
            if (isSolarMode) {
                // 公历模式下显示的日期和星期
                String solarDate = DateUtil.formatDate("yyyy年MM月dd日", selectedCalendar.getTime());
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0
                // to 6 for getWeekdayName.
                String weekday = DateUtil.getWeekdayName(selectedCalendar.get(Calendar.DAY_OF_WEEK)-1);
                timeTextView.setText("公历" + solarDate + "   " + weekday); // 显示公历选择日期和星期
            } else {
                // 根据日期获取农历的年月日
                String lunarDate = LunarUtil.lunarString(
                        selectedCalendar.get(Calendar.YEAR),
                        selectedCalendar.get(Calendar.MONTH) + 1,
                        selectedCalendar.get(Calendar.DAY_OF_MONTH)
                );
                String weekday = DateUtil.getWeekdayName(selectedCalendar.get(Calendar.DAY_OF_WEEK)-1);
                timeTextView.setText(lunarDate + "   " + weekday); // 显示农历日期和星期
            }
        }
    }

    private String colorizeText(String text) {
        // The last character gets one of two color resources, chosen by whether the text contains
        // 吉.
        boolean contains = text.contains("吉");
        // 创建 SpannableStringBuilder
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        // 设置最后一个字的颜色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, contains ? R.color.FF3ECF6E : R.color.FF3C54)), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString.toString();
    }

    /**
     * o is the yyyy-MM-dd date to load. Returns that date together with its detail and 宜忌 rows
     * as an Object array.
     */
    private Object loadData(Object o) throws Exception {
        Log.d(TAG, "apply() called with: o = [" + o+"]"+Thread.currentThread().getName());
        String date = (String) o;
        Log.d(TAG, "onNext() called with: o = [" + date + "]");
        // Both queries run on the io scheduler. The date goes first in the array so onNext can
        // tell whether the result still matches the shown date.
        com.solravio.calendar.db.CalendarDetailTable detail = calendarRepository.findCalendarByDate(date);
        YJTable yj = calendarRepository.findYJByDate(date);
        return new Object[]{date, detail, yj};
    }
}

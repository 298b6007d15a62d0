/*
 * Shows the days in a date range that the local calendar database matches for a tag, one card per
 * day with Gregorian and lunar dates, weekday and almanac fields. initViews reads the values
 * packed by newInstance into fields and wires taps to AlmanacActivity. lazyLoad runs the
 * repository query on an IO thread and posts the result to showList, which can narrow it to
 * weekends and reports the count to an AuspiciousDayQueryDetailActivity host. Each setter stores
 * its new value and then calls refresh(), so the weekend flag and the range only take effect
 * through a new query.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.db.CalendarDetailTable;
import com.solravio.calendar.db.CalendarRepository;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.ui.activity.AlmanacActivity;
import com.solravio.jtg.bgt.ui.activity.AuspiciousDayQueryDetailActivity;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lunar.LunarCalendar;

public class AuspiciousDayFragment extends BaseRecyclerViewFragment<CalendarDetailTable> {

    /**
     * The values travel in the arguments Bundle and are copied into fields only in initViews; a
     * fragment made with the bare constructor keeps null dates, a null tag and type 0.
     */
    public static AuspiciousDayFragment newInstance(int type, String tag, Date startDate, Date endDate) {
        AuspiciousDayFragment fragment = new AuspiciousDayFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("tag", tag);
        args.putSerializable("startDate", startDate);
        args.putSerializable("endDate", endDate);

        fragment.setArguments(args);
        return fragment;
    }

    private Date startDate;
    private Date endDate;
    private String tag;
    private int type;
    /**
     * When true, showList keeps only rows whose date is a Saturday or Sunday. It is not saved in
     * the arguments, so only setWeekendOnly sets it.
     */
    private boolean weekendOnly;

    public void setWeekendOnly(boolean weekendOnly) {
        this.weekendOnly = weekendOnly;
        refresh();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_auspicious_day_query;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        // Query the local calendar database off the main thread, then show the result on the list's thread
        Observable.just(new BaseResponse<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> s) {
                        // Both dates are formatted as yyyy-MM-dd strings before the query, and
                        // type is reduced to a boolean: only type 0 passes true.
                        List<CalendarDetailTable> list = CalendarRepository.getInstance().searchCalendars(
                                DateUtil.formatDate("yyyy-MM-dd", startDate),
                                DateUtil.formatDate("yyyy-MM-dd", endDate),
                                tag,
                                type == 0
                        );
                        // There is no observeOn, so onNext runs on the IO scheduler; post() moves
                        // showList, which touches the adapter and the activity, off that thread.
                        post(() -> showList(list));
                    }

                    private void showList(List<CalendarDetailTable> list) {
                        // Each row's yyyy-MM-dd string is parsed and checked with DAY_OF_WEEK. For
                        // a Monday-to-Sunday range with all seven days matched, only the Saturday
                        // and Sunday rows remain.
                        if (weekendOnly) {
                            List<CalendarDetailTable> newList = new ArrayList<>();
                            for (CalendarDetailTable table : list) {
                                Date date = DateUtil.parseDate("yyyy-MM-dd", table.getDate());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                    newList.add(table);
                                }
                            }
                            // The filtered rows are copied back into the same list, so the
                            // repository's list must be modifiable, and the same reference feeds
                            // both setData and the day count.
                            list.clear();
                            list.addAll(newList);
                        }


                        setData(list);

                        // The count is sent only to this host type; a null list counts as 0,
                        // otherwise it is the size after any weekend filtering.
                        if (activity instanceof AuspiciousDayQueryDetailActivity) {
                            ((AuspiciousDayQueryDetailActivity) activity).showDayCount(list == null ? 0 : list.size());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Observable.just emits one item and completes, so this runs once, after
                        // onNext has queued showList.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        Bundle args = getArguments();
        // With no arguments the fields keep their previous values.
        if (args != null) {
            type = args.getInt("type");
            tag = args.getString("tag");
            startDate = (Date) args.getSerializable("startDate");
            endDate = (Date) args.getSerializable("endDate");
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CalendarDetailTable table = getItem(position);
                // The row's date string is handed to AlmanacActivity unchanged, in the yyyy-MM-dd
                // form the table stores.
                AlmanacActivity.start(activity, table.getDate());
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder holder, CalendarDetailTable item) {
        super.convertItem(holder, item);

        Date date = DateUtil.parseDate("yyyy-MM-dd", item.getDate());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added to give the 1 to 12 month that solarToLunar
        // is passed.
        String lunarDate = LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // Keeps the text after the first 年: "X年Y" becomes "Y". If 年 is absent, indexOf returns -1
        // and the whole string is kept.
        String day = lunarDate.substring(lunarDate.indexOf("年") + 1);
        holder.setText(R.id.day, DateUtil.formatDate("MM月dd日", date))
                .setText(R.id.year, "" + calendar.get(Calendar.YEAR))
                .setText(R.id.week, DateUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1))
                .setText(R.id.lunar_day, day)
                .setText(R.id.lunar_year, item.getHuangDaoRi())
                .setText(R.id.content, "值神：" + item.getZs() + "    " + "十二神：" + item.getJcses())
                .setText(R.id.c, item.getCs().substring(0, 2))
                .setText(R.id.s, item.getCs().substring(2, 4))
                .setText(R.id.interval, DateUtil.getRelativeDayText(date))
        ;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        refresh();
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        refresh();
    }

    public void setDateRange(Date startDate, Date endDate) {
        // Both ends are set before one refresh, so no query runs with only half of the new range.
        this.startDate = startDate;
        this.endDate = endDate;
        refresh();
    }
}

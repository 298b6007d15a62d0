/*
 * Loads one day's hour data on the worker thread and passes the result to the main thread.
 * handleMessage reads the day extra from the activity's intent and queries CalendarRepository. It
 * turns the row's twelve yi and twelve ji values into twelve HourInfoBeans in the list shared with
 * HourInfoActivity. It then posts MarkCurrentHourRunnable to the main looper, which marks the
 * current hour and hands the list to the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solravio.calendar.db.CalendarRepository;
import com.solravio.calendar.db.HourTable;
import com.solravio.jtg.bgt.entity.HourInfoBean;
import com.solravio.jtg.bgt.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

class LoadCallback implements Handler.Callback
{
    final HourInfoActivity activity;
    /**
     * Written only on the worker thread before the post; the main-thread runnable reads it
     * afterwards.
     */
    final List<HourInfoBean> list;

    LoadCallback(final HourInfoActivity activity, final List<HourInfoBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public boolean handleMessage(final Message message) {
        // Runs on the HandlerThread's looper, not the main thread.
        Log.d("HourInfoActivity", "handleMessage() called with: msg = [" + this.activity.getIntent().getStringExtra("day") + "]");
        final HourTable hourByDate = CalendarRepository.getInstance().findHourByDate(this.activity.getIntent().getStringExtra("day"));
        Log.d("HourInfoActivity", "handleMessage() called with: msg = [" + hourByDate + "]");
        // With no row for the day it returns false, so the list stays empty, nothing is posted and
        // the activity never receives data.
        if (hourByDate != null) {
            final ArrayList<String> yiList = new ArrayList<String>();
            yiList.add(hourByDate.getYi0());
            yiList.add(hourByDate.getYi1());
            yiList.add(hourByDate.getYi2());
            yiList.add(hourByDate.getYi3());
            yiList.add(hourByDate.getYi4());
            yiList.add(hourByDate.getYi5());
            yiList.add(hourByDate.getYi6());
            yiList.add(hourByDate.getYi7());
            yiList.add(hourByDate.getYi8());
            yiList.add(hourByDate.getYi9());
            yiList.add(hourByDate.getYi10());
            yiList.add(hourByDate.getYi11());
            final ArrayList<String> jiList = new ArrayList<String>();
            jiList.add(hourByDate.getJi0());
            jiList.add(hourByDate.getJi1());
            jiList.add(hourByDate.getJi2());
            jiList.add(hourByDate.getJi3());
            jiList.add(hourByDate.getJi4());
            jiList.add(hourByDate.getJi5());
            jiList.add(hourByDate.getJi6());
            jiList.add(hourByDate.getJi7());
            jiList.add(hourByDate.getJi8());
            jiList.add(hourByDate.getJi9());
            jiList.add(hourByDate.getJi10());
            jiList.add(hourByDate.getJi11());
            // yiList and jiList both hold 12 entries, so i runs 0 to 11 and indexes the same
            // position in the hour list, hourTags and TIME_SLOTS, each of which needs at least 12
            // entries.
            for (int i = 0; i < yiList.size(); ++i) {
                final HourInfoBean hourInfoBean = new HourInfoBean();
                hourInfoBean.setYi(yiList.get(i));
                hourInfoBean.setJi(jiList.get(i));
                // The first two characters of the i-th hour string plus a suffix form the name,
                // and the third character becomes the jx value; for "xyz" the name is "xy" plus
                // the suffix and jx is "z", while a string shorter than three characters throws.
                hourInfoBean.setName(this.activity.shiChenBean.getHour().get(i).substring(0, 2) + "\u65f6");
                hourInfoBean.setJx(this.activity.shiChenBean.getHour().get(i).substring(2, 3));
                // directions repeats every four positions, so i = 5 uses directions[1].
                hourInfoBean.setCs(HourInfoActivity.hourTags[i] + " " + HourInfoActivity.directions[i % 4]);
                hourInfoBean.setTime(DateUtil.TIME_SLOTS[i]);
                this.list.add(hourInfoBean);
            }
            // Posting to the main looper keeps the UI update off the worker thread; the runnable
            // reads the same list object filled above.
            new Handler(this.activity.getMainLooper()).post(new MarkCurrentHourRunnable(this));
            return true;
        }
        return false;
    }
}

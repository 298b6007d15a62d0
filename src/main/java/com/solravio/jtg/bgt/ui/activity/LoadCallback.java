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

/**
 * Builds the twelve HourInfoBeans for the "day" extra on the worker looper.
 */
class LoadCallback implements Handler.Callback
{
    final HourInfoActivity activity;
    final List list;

    LoadCallback(final HourInfoActivity activity, final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public boolean handleMessage(final Message message) {
        Log.d("HourInfoActivity", "handleMessage() called with: msg = [" + this.activity.getIntent().getStringExtra("day") + "]");
        // The database lookup runs here so that it stays off the main thread.
        final HourTable hourByDate = CalendarRepository.getInstance().findHourByDate(this.activity.getIntent().getStringExtra("day"));
        Log.d("HourInfoActivity", "handleMessage() called with: msg = [" + hourByDate + "]");
        // When no row matches, nothing is posted, so onDataLoaded is never called and the list
        // stays empty.
        if (hourByDate != null) {
            // This local list shadows the field; the finished beans go into this.list.
            final ArrayList<String> list = new ArrayList<String>();
            list.add(hourByDate.getYi0());
            list.add(hourByDate.getYi1());
            list.add(hourByDate.getYi2());
            list.add(hourByDate.getYi3());
            list.add(hourByDate.getYi4());
            list.add(hourByDate.getYi5());
            list.add(hourByDate.getYi6());
            list.add(hourByDate.getYi7());
            list.add(hourByDate.getYi8());
            list.add(hourByDate.getYi9());
            list.add(hourByDate.getYi10());
            list.add(hourByDate.getYi11());
            final ArrayList<String> list2 = new ArrayList<String>();
            list2.add(hourByDate.getJi0());
            list2.add(hourByDate.getJi1());
            list2.add(hourByDate.getJi2());
            list2.add(hourByDate.getJi3());
            list2.add(hourByDate.getJi4());
            list2.add(hourByDate.getJi5());
            list2.add(hourByDate.getJi6());
            list2.add(hourByDate.getJi7());
            list2.add(hourByDate.getJi8());
            list2.add(hourByDate.getJi9());
            list2.add(hourByDate.getJi10());
            list2.add(hourByDate.getJi11());
            // Twelve entries come in, so getHour(), hourTags and TIME_SLOTS each need at least
            // twelve entries too.
            for (int i = 0; i < list.size(); ++i) {
                final HourInfoBean hourInfoBean = new HourInfoBean();
                hourInfoBean.setYi(list.get(i));
                hourInfoBean.setJi((String)list2.get(i));
                // Each hour string needs at least three characters. For "ABC", the name is "AB"
                // plus "时" and the state is "C".
                hourInfoBean.setName(((String)this.activity.shiChenBean.getHour().get(i)).substring(0, 2) + "\u65f6");
                hourInfoBean.setJx(((String)this.activity.shiChenBean.getHour().get(i)).substring(2, 3));
                hourInfoBean.setCs(HourInfoActivity.hourTags[i] + " " + HourInfoActivity.directions[i % 4]);
                hourInfoBean.setTime(DateUtil.TIME_SLOTS[i]);
                this.list.add(hourInfoBean);
            }
            // The built list is handed to the main looper, where the views may be updated.
            new Handler(this.activity.getMainLooper()).post(new MarkCurrentHourRunnable(this));
            return true;
        }
        return false;
    }
}

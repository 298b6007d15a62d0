package com.solravio.jtg.bgt.ui.activity;

import android.util.Log;

import java.util.Calendar;

class MarkCurrentHourRunnable implements Runnable {
    final LoadCallback loadCallback;

    MarkCurrentHourRunnable(final LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        // Count two-hour periods since 23:00 of the previous day to find the current one
        final Calendar start = Calendar.getInstance();
        // A lenient Calendar turns day 0 into the last day of the previous month.
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH) - 1, 23, 0, 0);
        // 7200000 ms is two hours. At 01:30, 2.5 hours have passed since 23:00, so periods is 1.
        final long periods = (System.currentTimeMillis() - start.getTimeInMillis()) / 7200000L;
        Log.d("HourInfoActivity", "run() called" + System.currentTimeMillis());
        Log.d("HourInfoActivity", "run() called" + start.getTimeInMillis());
        Log.d("HourInfoActivity", "run() called" + periods);
        for (int i = 0; i < this.loadCallback.list.size(); ++i) {
            this.loadCallback.list.get(i).setNow(i == periods % 12L);
        }
        loadCallback.activity.onDataLoaded(loadCallback.list);
        // periods % 12 keeps the index in 0–11. From 23:00 on, periods is 12 and wraps to 0.
        loadCallback.activity.recyclerView.scrollToPosition((int)(periods % 12L));
    }
}

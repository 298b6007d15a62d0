/*
 * Binds the day-view activity's title, calendar view and five detail TextViews by id. It gives the
 * title, back and container views debounced click listeners that all lead to the activity's single
 * onViewClicked(View), which switches on the view id. unbind() nulls the seven fields and detaches
 * the three listeners, and it may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class YiJiCalendarActivity_ViewBinding implements Unbinder {
    private YiJiCalendarActivity target;

    private View viewTitle;

    private View viewBack;

    private View viewContainer;

    @UiThread
    public YiJiCalendarActivity_ViewBinding(YiJiCalendarActivity target) {
        // Searches the window's decor view, so the content view must be set first or the
        // required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YiJiCalendarActivity_ViewBinding(final YiJiCalendarActivity target, View source) {
        this.target = target;

        View view;
        // The title is both a field and a click target, so it is found once, cast, and then
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onViewClicked'");
        target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These fields have no click handler, so each is found and type-checked in one call; a
        // view of another type makes the call throw.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mLunarDay = Utils.findRequiredViewAsType(source, R.id.lunar_day, "field 'mLunarDay'", TextView.class);
        target.mSolarDay = Utils.findRequiredViewAsType(source, R.id.solar_day, "field 'mSolarDay'", TextView.class);
        target.mTianGanDay = Utils.findRequiredViewAsType(source, R.id.tian_gan_day, "field 'mTianGanDay'", TextView.class);
        target.mYi = Utils.findRequiredViewAsType(source, R.id.yi, "field 'mYi'", TextView.class);
        target.mJi = Utils.findRequiredViewAsType(source, R.id.ji, "field 'mJi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.container, "method 'onViewClicked'");
        viewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YiJiCalendarActivity target = this.target;
        // Nulling target first turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mCalendarView = null;
        target.mLunarDay = null;
        target.mSolarDay = null;
        target.mTianGanDay = null;
        target.mYi = null;
        target.mJi = null;

        // Each stored view has its listener removed, so nothing still holds the activity after
        // unbind.
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewContainer.setOnClickListener(null);
        viewContainer = null;
    }
}

/*
 * Looks up AlmanacActivity's widgets in a view tree, assigns them to the activity's fields, and
 * routes clicks on eight views to the activity's single onViewClicked method. The constructor does
 * all lookups and listener setup in one pass, and unbind undoes it by nulling every assigned field
 * and detaching each listener. The eight clicked views are also kept here because four of them
 * have no activity field, and unbind needs all of them to remove listeners. The binding is
 * one-shot: unbind may be called once, and a null target marks it as already cleared.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.AlmanacGlossaryView;
import com.solravio.jtg.bgt.ui.widget.VerticalTextView;

public class AlmanacActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as a sign of a second
   * call.
   */
  private AlmanacActivity target;

  /**
   * Each of these eight fields holds a clickable view only so unbind can reach it to remove its
   * listener.
   */
  private View timePickerView;

  private View todayView;

  private View lastView;

  private View nextView;

  private View backView;

  private View jrcxView;

  private View xdwView;

  private View scyjView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required lookups below fail.
   */
  @UiThread
  public AlmanacActivity_ViewBinding(AlmanacActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one: a view missing from source, or of a different class than
   * requested, raises an exception whose message carries the quoted description, which is what
   * identifies the failing binding.
   */
  @UiThread
  public AlmanacActivity_ViewBinding(final AlmanacActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // Clickable views are fetched as plain View first so the same reference can be cast into the
    // field, stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.time_picker, "field 'mTimePicker' and method 'onViewClicked'");
    target.mTimePicker = Utils.castView(view, R.id.time_picker, "field 'mTimePicker'", TextView.class);
    timePickerView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view funnels into this same method, so the activity must tell them apart
        // by the passed view, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Plain field bindings get no listener and are not stored here; unbind clears them directly on
    // the target.
    target.mLunarMonthDay = Utils.findRequiredViewAsType(source, R.id.lunar_month_day, "field 'mLunarMonthDay'", TextView.class);
    target.mLunarYearMonthDay = Utils.findRequiredViewAsType(source, R.id.lunar_year_month_day, "field 'mLunarYearMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.today, "field 'mToday' and method 'onViewClicked'");
    target.mToday = Utils.castView(view, R.id.today, "field 'mToday'", ImageView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mYiContent = Utils.findRequiredViewAsType(source, R.id.yi_content, "field 'mYiContent'", TextView.class);
    target.mJiContent = Utils.findRequiredViewAsType(source, R.id.ji_content, "field 'mJiContent'", TextView.class);
    // The requested class must match the widget in the layout; a TextView placed where
    // RoundTextView is expected fails the cast at bind time rather than later.
    target.mCs = Utils.findRequiredViewAsType(source, R.id.cs, "field 'mCs'", RoundTextView.class);
    target.mXs = Utils.findRequiredViewAsType(source, R.id.xs, "field 'mXs'", RoundTextView.class);
    target.mFs = Utils.findRequiredViewAsType(source, R.id.fs, "field 'mFs'", RoundTextView.class);
    target.mYinggs = Utils.findRequiredViewAsType(source, R.id.yings, "field 'mYinggs'", RoundTextView.class);
    target.mYanggs = Utils.findRequiredViewAsType(source, R.id.yanggs, "field 'mYanggs'", RoundTextView.class);
    target.mWx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'mWx'", RoundTextView.class);
    target.mChongsha = Utils.findRequiredViewAsType(source, R.id.chongsha, "field 'mChongsha'", RoundTextView.class);
    target.mZs = Utils.findRequiredViewAsType(source, R.id.zs, "field 'mZs'", RoundTextView.class);
    target.mZrxs = Utils.findRequiredViewAsType(source, R.id.zrxs, "field 'mZrxs'", TextView.class);
    target.mZrxsContent = Utils.findRequiredViewAsType(source, R.id.zrxs_content, "field 'mZrxsContent'", TextView.class);
    target.mSrzc = Utils.findRequiredViewAsType(source, R.id.srzc, "field 'mSrzc'", TextView.class);
    target.mSrzcContent = Utils.findRequiredViewAsType(source, R.id.srzc_content, "field 'mSrzcContent'", TextView.class);
    target.mNbxx = Utils.findRequiredViewAsType(source, R.id.nbxx, "field 'mNbxx'", TextView.class);
    target.mNbxxContent = Utils.findRequiredViewAsType(source, R.id.nbxx_content, "field 'mNbxxContent'", TextView.class);
    target.mSes = Utils.findRequiredViewAsType(source, R.id.ses, "field 'mSes'", TextView.class);
    target.mSesContent = Utils.findRequiredViewAsType(source, R.id.ses_content, "field 'mSesContent'", TextView.class);
    // VerticalTextView and AlmanacGlossaryView fields follow the same rule: the layout must hold
    // widgets of these classes under these ids.
    target.mJcsrs = Utils.findRequiredViewAsType(source, R.id.jcsrs, "field 'mJcsrs'", VerticalTextView.class);
    target.mJsyq = Utils.findRequiredViewAsType(source, R.id.jsyq, "field 'mJsyq'", AlmanacGlossaryView.class);
    target.mJrts = Utils.findRequiredViewAsType(source, R.id.jrts, "field 'mJrts'", AlmanacGlossaryView.class);
    target.mXsyj = Utils.findRequiredViewAsType(source, R.id.xsyj, "field 'mXsyj'", AlmanacGlossaryView.class);
    target.mEsbxx = Utils.findRequiredViewAsType(source, R.id.esbxx, "field 'mEsbxx'", VerticalTextView.class);
    target.mPzbj = Utils.findRequiredViewAsType(source, R.id.pzbj, "field 'mPzbj'", AlmanacGlossaryView.class);
    target.mScjx1 = Utils.findRequiredViewAsType(source, R.id.scjx1, "field 'mScjx1'", VerticalTextView.class);
    target.mScjx2 = Utils.findRequiredViewAsType(source, R.id.scjx2, "field 'mScjx2'", VerticalTextView.class);
    target.mScjx3 = Utils.findRequiredViewAsType(source, R.id.scjx3, "field 'mScjx3'", VerticalTextView.class);
    target.mScjx4 = Utils.findRequiredViewAsType(source, R.id.scjx4, "field 'mScjx4'", VerticalTextView.class);
    target.mScjx5 = Utils.findRequiredViewAsType(source, R.id.scjx5, "field 'mScjx5'", VerticalTextView.class);
    target.mScjx6 = Utils.findRequiredViewAsType(source, R.id.scjx6, "field 'mScjx6'", VerticalTextView.class);
    target.mScjx7 = Utils.findRequiredViewAsType(source, R.id.scjx7, "field 'mScjx7'", VerticalTextView.class);
    target.mScjx8 = Utils.findRequiredViewAsType(source, R.id.scjx8, "field 'mScjx8'", VerticalTextView.class);
    target.mScjx9 = Utils.findRequiredViewAsType(source, R.id.scjx9, "field 'mScjx9'", VerticalTextView.class);
    target.mScjx10 = Utils.findRequiredViewAsType(source, R.id.scjx10, "field 'mScjx10'", VerticalTextView.class);
    target.mScjx11 = Utils.findRequiredViewAsType(source, R.id.scjx11, "field 'mScjx11'", VerticalTextView.class);
    target.mScjx12 = Utils.findRequiredViewAsType(source, R.id.scjx12, "field 'mScjx12'", VerticalTextView.class);
    view = Utils.findRequiredView(source, R.id.last, "field 'mLast' and method 'onViewClicked'");
    target.mLast = Utils.castView(view, R.id.last, "field 'mLast'", ImageView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'mLlSc'", LinearLayout.class);
    // The last four clickable views have no field on the activity; the reference kept here is the
    // only one, used by unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrcx, "method 'onViewClicked'");
    jrcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xdw, "method 'onViewClicked'");
    xdwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scyj, "method 'onViewClicked'");
    scyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one, as CallSuper marks, or the activity keeps
   * its views and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlmanacActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field resets so the binding counts as unbound even though the local copy
    // is still used below.
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that touches these
    // fields after unbind gets a NullPointerException.
    target.mTitle = null;
    target.mTimePicker = null;
    target.mLunarMonthDay = null;
    target.mLunarYearMonthDay = null;
    target.mToday = null;
    target.mYiContent = null;
    target.mJiContent = null;
    target.mCs = null;
    target.mXs = null;
    target.mFs = null;
    target.mYinggs = null;
    target.mYanggs = null;
    target.mWx = null;
    target.mChongsha = null;
    target.mZs = null;
    target.mZrxs = null;
    target.mZrxsContent = null;
    target.mSrzc = null;
    target.mSrzcContent = null;
    target.mNbxx = null;
    target.mNbxxContent = null;
    target.mSes = null;
    target.mSesContent = null;
    target.mJcsrs = null;
    target.mJsyq = null;
    target.mJrts = null;
    target.mXsyj = null;
    target.mEsbxx = null;
    target.mPzbj = null;
    target.mScjx1 = null;
    target.mScjx2 = null;
    target.mScjx3 = null;
    target.mScjx4 = null;
    target.mScjx5 = null;
    target.mScjx6 = null;
    target.mScjx7 = null;
    target.mScjx8 = null;
    target.mScjx9 = null;
    target.mScjx10 = null;
    target.mScjx11 = null;
    target.mScjx12 = null;
    target.mLast = null;
    target.mNext = null;
    target.mLlSc = null;

    // Each listener is an anonymous class that captures target, so it is removed before the view
    // reference is dropped; otherwise the view would keep the activity reachable.
    timePickerView.setOnClickListener(null);
    timePickerView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    jrcxView.setOnClickListener(null);
    jrcxView = null;
    xdwView.setOnClickListener(null);
    xdwView = null;
    scyjView.setOnClickListener(null);
    scyjView = null;
  }
}

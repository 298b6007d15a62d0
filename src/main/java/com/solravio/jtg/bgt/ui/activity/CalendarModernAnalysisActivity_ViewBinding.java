/*
 * Connects a CalendarModernAnalysisActivity to its layout. The constructor looks up each required
 * view by resource id inside a root view, stores it in one of the activity's fields, and wires the
 * back view to the activity's onViewClicked. unbind reverses this: it nulls every field it set and
 * detaches the click listener. It can succeed only once per binding, because a second call finds
 * the target already cleared and throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.AlmanacGlossaryView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * spent.
 */
public class CalendarModernAnalysisActivity_ViewBinding implements Unbinder {
  private CalendarModernAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view after the activity's
   * fields are cleared.
   */
  private View viewBack;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's whole window hierarchy. It has to run after the content view is set, or the
   * required lookups fail.
   */
  @UiThread
  public CalendarModernAnalysisActivity_ViewBinding(CalendarModernAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarModernAnalysisActivity_ViewBinding(final CalendarModernAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the stated class;
    // the quoted text names the field in that error. The order of lookups only decides which
    // missing view is reported first.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTitleYj = Utils.findRequiredViewAsType(source, R.id.title_yj, "field 'mTitleYj'", TextView.class);
    target.mTitleCs = Utils.findRequiredViewAsType(source, R.id.title_cs, "field 'mTitleCs'", TextView.class);
    target.mTitleWx = Utils.findRequiredViewAsType(source, R.id.title_wx, "field 'mTitleWx'", TextView.class);
    target.mTitleZs = Utils.findRequiredViewAsType(source, R.id.title_zs, "field 'mTitleZs'", TextView.class);
    target.mTitleJsyq = Utils.findRequiredViewAsType(source, R.id.title_jsyq, "field 'mTitleJsyq'", TextView.class);
    target.mTitleXsyj = Utils.findRequiredViewAsType(source, R.id.title_xsyj, "field 'mTitleXsyj'", TextView.class);
    target.mTitlePzbj = Utils.findRequiredViewAsType(source, R.id.title_pzbj, "field 'mTitlePzbj'", TextView.class);
    target.mTitleJcses = Utils.findRequiredViewAsType(source, R.id.title_jcses, "field 'mTitleJcses'", TextView.class);
    target.mTitleEsbxx = Utils.findRequiredViewAsType(source, R.id.title_esbxx, "field 'mTitleEsbxx'", TextView.class);
    target.mTitleJrts = Utils.findRequiredViewAsType(source, R.id.title_jrts, "field 'mTitleJrts'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLlYi = Utils.findRequiredViewAsType(source, R.id.ll_yi, "field 'mLlYi'", LinearLayout.class);
    target.mLlJi = Utils.findRequiredViewAsType(source, R.id.ll_ji, "field 'mLlJi'", LinearLayout.class);
    // These ids are cast to AlmanacGlossaryView, so the layout must declare that widget type at
    // cs, wx, zs, pzbj, jcses, esbxx and jrts.
    target.mCs = Utils.findRequiredViewAsType(source, R.id.cs, "field 'mCs'", AlmanacGlossaryView.class);
    target.mWx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'mWx'", AlmanacGlossaryView.class);
    target.mZs = Utils.findRequiredViewAsType(source, R.id.zs, "field 'mZs'", AlmanacGlossaryView.class);
    target.mLlJsyq = Utils.findRequiredViewAsType(source, R.id.ll_jsyq, "field 'mLlJsyq'", LinearLayout.class);
    target.mLlXsyj = Utils.findRequiredViewAsType(source, R.id.ll_xsyj, "field 'mLlXsyj'", LinearLayout.class);
    target.mPzbj = Utils.findRequiredViewAsType(source, R.id.pzbj, "field 'mPzbj'", AlmanacGlossaryView.class);
    target.mJcses = Utils.findRequiredViewAsType(source, R.id.jcses, "field 'mJcses'", AlmanacGlossaryView.class);
    target.mEsbxx = Utils.findRequiredViewAsType(source, R.id.esbxx, "field 'mEsbxx'", AlmanacGlossaryView.class);
    target.mJrts = Utils.findRequiredViewAsType(source, R.id.jrts, "field 'mJrts'", AlmanacGlossaryView.class);
    target.mContentPlaceholder = Utils.findRequiredViewAsType(source, R.id.content_placeholder, "field 'mContentPlaceholder'", FrameLayout.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", FrameLayout.class);
    target.mJrtxExplain = Utils.findRequiredViewAsType(source, R.id.jrtx_explain, "field 'mJrtxExplain'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", RelativeLayout.class);
    // The back view is not stored in the activity; it is found only to receive the click listener,
    // and the label names the method if the lookup fails.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarModernAnalysisActivity target = this.target;
    // A second unbind ends here with an exception, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything is what makes the check above reject a repeated
    // unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mScrollView = null;
    target.mTitleYj = null;
    target.mTitleCs = null;
    target.mTitleWx = null;
    target.mTitleZs = null;
    target.mTitleJsyq = null;
    target.mTitleXsyj = null;
    target.mTitlePzbj = null;
    target.mTitleJcses = null;
    target.mTitleEsbxx = null;
    target.mTitleJrts = null;
    target.mTitle = null;
    target.mLlYi = null;
    target.mLlJi = null;
    target.mCs = null;
    target.mWx = null;
    target.mZs = null;
    target.mLlJsyq = null;
    target.mLlXsyj = null;
    target.mPzbj = null;
    target.mJcses = null;
    target.mEsbxx = null;
    target.mJrts = null;
    target.mContentPlaceholder = null;
    target.mContentContainer = null;
    target.mJrtxExplain = null;
    target.mTopBar = null;

    // Removing the listener drops its hold on the activity, which the anonymous class captured
    // through the final target parameter.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

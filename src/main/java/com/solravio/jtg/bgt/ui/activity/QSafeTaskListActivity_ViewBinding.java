/*
 * Connects QSafeTaskListActivity's view fields to views under a root, and sends clicks on back,
 * more_action, start, end, reset, ensure and right to its onViewClicked. Each of those seven
 * clickable views is looked up once, cast for its field, kept in a private holder and given a
 * debouncing listener. The other six fields — title, project, customize_time, drawer, danger_state
 * and check_time — are only looked up with a type check. unbind clears all thirteen fields and the
 * seven listeners, and can succeed once per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QSafeTaskListActivity_ViewBinding implements Unbinder {
  private QSafeTaskListActivity target;

  /**
   * One holder per clicked view. unbind needs these to detach listeners, since the target's fields
   * are nulled first.
   */
  private View viewBack;

  private View viewMoreAction;

  private View viewStart;

  private View viewEnd;

  private View viewReset;

  private View viewEnsure;

  private View viewRight;

  @UiThread
  public QSafeTaskListActivity_ViewBinding(QSafeTaskListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QSafeTaskListActivity_ViewBinding(final QSafeTaskListActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing back view reports what depends
    // on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // Every click listener here forwards to the same onViewClicked, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title has no click binding, so one typed lookup both finds and casts it.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_action, "field 'mMoreAction' and method 'onViewClicked'");
    target.mMoreAction = Utils.castView(view, R.id.more_action, "field 'mMoreAction'", ImageView.class);
    viewMoreAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'mStart' and method 'onViewClicked'");
    target.mStart = Utils.castView(view, R.id.start, "field 'mStart'", RoundTextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'mEnd' and method 'onViewClicked'");
    target.mEnd = Utils.castView(view, R.id.end, "field 'mEnd'", RoundTextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The custom-time row is only shown or hidden by the activity, so it gets no listener.
    target.mCustomizeTime = Utils.findRequiredViewAsType(source, R.id.customize_time, "field 'mCustomizeTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
    target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", RoundTextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure, "field 'mEnsure' and method 'onViewClicked'");
    target.mEnsure = Utils.castView(view, R.id.ensure, "field 'mEnsure'", RoundTextView.class);
    viewEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right panel gets a listener even though onViewClicked has no case for it, so its taps
    // end in the default branch.
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", LinearLayout.class);
    viewRight = view;
    // Debouncing drops a tap that comes right after another debounced tap, such as a quick second
    // tap on ensure.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are used only through their fields: the drawer is opened and closed by the
    // activity, and the two flow layouts carry the filter tags.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    target.mDangerState = Utils.findRequiredViewAsType(source, R.id.danger_state, "field 'mDangerState'", TagFlowLayout.class);
    target.mCheckTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'mCheckTime'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QSafeTaskListActivity target = this.target;
    // A null target means unbind already ran. Throwing here keeps the holders below from being
    // used after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target reference is dropped even though the field clearing
    // follows.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMoreAction = null;
    target.mProject = null;
    target.mStart = null;
    target.mEnd = null;
    target.mCustomizeTime = null;
    target.mReset = null;
    target.mEnsure = null;
    target.mRight = null;
    target.mDrawer = null;
    target.mDangerState = null;
    target.mCheckTime = null;

    // Each listener is removed and then its holder is nulled, in the same order the constructor
    // bound them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMoreAction.setOnClickListener(null);
    viewMoreAction = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}

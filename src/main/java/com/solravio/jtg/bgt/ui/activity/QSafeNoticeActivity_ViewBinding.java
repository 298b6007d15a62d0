/*
 * Connects a QSafeNoticeActivity to its layout. The constructor looks up each view by id under a
 * root view and stores it in the activity's fields. Clicks on seven of those views go to the
 * activity's single onViewClicked handler. The clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. Construction must happen after the layout is
 * in place, and unbind may run only once; after it, the activity's view fields are null.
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

public class QSafeNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, and that null is how a second unbind call is detected.
   */
  private QSafeNoticeActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener after the activity's
   * fields have been cleared.
   */
  private View backView;

  private View endView;

  private View startView;

  private View ensureView;

  private View resetView;

  private View rightView;

  private View moreActionView;

  @UiThread
  public QSafeNoticeActivity_ViewBinding(QSafeNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QSafeNoticeActivity_ViewBinding(final QSafeNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once. The handler tells the buttons
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title, project text, custom-time row, drawer and the two tag layouts are bound as fields
    // only, with no click handler.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_action, "field 'mMoreAction' and method 'onViewClicked'");
    target.mMoreAction = Utils.castView(view, R.id.more_action, "field 'mMoreAction'", ImageView.class);
    moreActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'mStart' and method 'onViewClicked'");
    target.mStart = Utils.castView(view, R.id.start, "field 'mStart'", RoundTextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'mEnd' and method 'onViewClicked'");
    target.mEnd = Utils.castView(view, R.id.end, "field 'mEnd'", RoundTextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCustomizeTime = Utils.findRequiredViewAsType(source, R.id.customize_time, "field 'mCustomizeTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
    target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", RoundTextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure, "field 'mEnsure' and method 'onViewClicked'");
    target.mEnsure = Utils.castView(view, R.id.ensure, "field 'mEnsure'", RoundTextView.class);
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", LinearLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    target.mDangerState = Utils.findRequiredViewAsType(source, R.id.danger_state, "field 'mDangerState'", TagFlowLayout.class);
    target.mCheckTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'mCheckTime'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field. The null check then rejects a repeated
    // unbind while the rest of the method can still reach the activity.
    QSafeNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from the view.
    backView.setOnClickListener(null);
    backView = null;
    moreActionView.setOnClickListener(null);
    moreActionView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}

/*
 * Binds the investigation screen's layout views into the activity's fields and sends taps on
 * twelve of them to its single onViewClicked handler, and unbind later undoes all of it. The
 * constructor looks up each view by id under the given root and casts it to the field's declared
 * type. A missing id or a wrong type fails right there, with an exception that names the field.
 * Every clickable view is also kept in a private field here, because unbind needs those references
 * to detach the listeners after the activity's own fields are cleared. Construct this on the UI
 * thread after the content view is set, and call unbind at most once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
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

public class DangerInvestigationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind, and that is how a second unbind call is
   * detected.
   */
  private DangerInvestigationActivity target;

  /**
   * Clickable views are held here rather than read back from the activity. all_check,
   * cancel_action and send_action have no activity field, and unbind nulls the activity fields
   * before it detaches the listeners.
   */
  private View backView;

  private View moreActionView;

  private View startView;

  private View endView;

  private View resetView;

  private View ensureView;

  private View rightView;

  private View samplingStartView;

  private View samplingEndView;

  private View allCheckView;

  private View cancelActionView;

  private View sendActionView;

  @UiThread
  public DangerInvestigationActivity_ViewBinding(DangerInvestigationActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be reachable somewhere in
    // the activity's window hierarchy. The content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangerInvestigationActivity_ViewBinding(final DangerInvestigationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The
    // description string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, naming mBack, if the layout
    // declares a different widget type.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled on the main thread. This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onViewClicked must branch on its id
        // to tell the twelve sources apart.
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and
    // registers no listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_action, "field 'mMoreAction' and method 'onViewClicked'");
    target.mMoreAction = Utils.castView(view, R.id.more_action, "field 'mMoreAction'", ImageView.class);
    moreActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'mStart' and method 'onViewClicked'");
    target.mStart = Utils.castView(view, R.id.start, "field 'mStart'", RoundTextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'mEnd' and method 'onViewClicked'");
    target.mEnd = Utils.castView(view, R.id.end, "field 'mEnd'", RoundTextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCustomizeTime = Utils.findRequiredViewAsType(source, R.id.customize_time, "field 'mCustomizeTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
    target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", RoundTextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure, "field 'mEnsure' and method 'onViewClicked'");
    target.mEnsure = Utils.castView(view, R.id.ensure, "field 'mEnsure'", RoundTextView.class);
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", LinearLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The filter groups below are all cast to TagFlowLayout. If the layout changes one of them to
    // another widget, the class here and the activity's field type must change together.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    target.mDangerState = Utils.findRequiredViewAsType(source, R.id.danger_state, "field 'mDangerState'", TagFlowLayout.class);
    target.mRiskLevel = Utils.findRequiredViewAsType(source, R.id.risk_level, "field 'mRiskLevel'", TagFlowLayout.class);
    target.mOverdueStatus = Utils.findRequiredViewAsType(source, R.id.overdue_status, "field 'mOverdueStatus'", TagFlowLayout.class);
    target.mCheckTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'mCheckTime'", TagFlowLayout.class);
    target.mRecording = Utils.findRequiredViewAsType(source, R.id.recording, "field 'mRecording'", TagFlowLayout.class);
    target.mQuestionType = Utils.findRequiredViewAsType(source, R.id.question_type, "field 'mQuestionType'", TagFlowLayout.class);
    target.mSamplingTime = Utils.findRequiredViewAsType(source, R.id.sampling_time, "field 'mSamplingTime'", TagFlowLayout.class);
    target.mCustomizeSamplingTime = Utils.findRequiredViewAsType(source, R.id.customize_sampling_time, "field 'mCustomizeSamplingTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sampling_start, "field 'mSamplingStart' and method 'onViewClicked'");
    target.mSamplingStart = Utils.castView(view, R.id.sampling_start, "field 'mSamplingStart'", TextView.class);
    samplingStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sampling_end, "field 'mSamplingEnd' and method 'onViewClicked'");
    target.mSamplingEnd = Utils.castView(view, R.id.sampling_end, "field 'mSamplingEnd'", TextView.class);
    samplingEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSamplingStatus = Utils.findRequiredViewAsType(source, R.id.sampling_status, "field 'mSamplingStatus'", TagFlowLayout.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", ViewGroup.class);
    // Bound for its click only. The description names just the method and no activity field
    // receives this view, so allCheckView holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.all_check, "method 'onViewClicked'");
    allCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onViewClicked'");
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_action, "method 'onViewClicked'");
    sendActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DangerInvestigationActivity target = this.target;
    // A second call fails fast here instead of dereferencing the listener views, which the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches a repeat call even if a later step
    // throws.
    this.target = null;

    // After this the activity no longer references any view from this layout.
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
    target.mRiskLevel = null;
    target.mOverdueStatus = null;
    target.mCheckTime = null;
    target.mRecording = null;
    target.mQuestionType = null;
    target.mSamplingTime = null;
    target.mCustomizeSamplingTime = null;
    target.mSamplingStart = null;
    target.mSamplingEnd = null;
    target.mSamplingStatus = null;
    target.mBottomContainer = null;

    // Each listener captured the activity as target, so leaving a listener attached would keep the
    // activity reachable from that view.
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
    samplingStartView.setOnClickListener(null);
    samplingStartView = null;
    samplingEndView.setOnClickListener(null);
    samplingEndView = null;
    allCheckView.setOnClickListener(null);
    allCheckView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    sendActionView.setOnClickListener(null);
    sendActionView = null;
  }
}

/*
 * Connects a LedDetailSettingActivity to its views using Butter Knife. The constructor looks up
 * every view by id and assigns the widgets to the activity's fields. It routes clicks from the
 * subtitle, the dynamic toggle, the six template radio buttons, back and save into the activity's
 * single onViewClicked(View), each through a debounced listener. Each clickable view is kept in a
 * field of its own so that unbind can remove its listener and then drop both the views and the
 * activity fields.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LedDetailSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null to mark the binding as cleared.
   */
  private LedDetailSettingActivity target;

  /**
   * Views that carry listeners are held here only so that unbind can detach those listeners again.
   */
  private View backView;

  private View subtitleView;

  private View allWorkerNumView;

  private View projectNameView;

  private View allWorkerAtWorkNumView;

  private View diyView;

  private View unitNameView;

  private View workerNumView;

  private View saveView;

  private View dynamicView;

  @UiThread
  public LedDetailSettingActivity_ViewBinding(LedDetailSettingActivity target) {
    // Without an explicit root, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedDetailSettingActivity_ViewBinding(final LedDetailSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and reused for the listener. The description string only appears in the error raised if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable runs on
    // the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that the activity's switch on getId() picks the branch.
        target.onViewClicked(v);
      }
    });
    // The text field and the counter are plain fields with no click handling.
    target.mEtDiy = Utils.findRequiredViewAsType(source, R.id.et_diy, "field 'mEtDiy'", EditText.class);
    target.mTvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'mTvDynamic' and method 'onViewClicked'");
    target.mTvDynamic = Utils.castView(view, R.id.tv_dynamic, "field 'mTvDynamic'", CheckedTextView.class);
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_project_name, "field 'mRbProjectName' and method 'onViewClicked'");
    target.mRbProjectName = Utils.castView(view, R.id.rb_project_name, "field 'mRbProjectName'", RadioButton.class);
    projectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_worker_num, "field 'mRbWorkerNum' and method 'onViewClicked'");
    target.mRbWorkerNum = Utils.castView(view, R.id.rb_worker_num, "field 'mRbWorkerNum'", RadioButton.class);
    workerNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_unit_name, "field 'mRbUnitName' and method 'onViewClicked'");
    target.mRbUnitName = Utils.castView(view, R.id.rb_unit_name, "field 'mRbUnitName'", RadioButton.class);
    unitNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_all_worker_num, "field 'mRbAllWorkerNum' and method 'onViewClicked'");
    target.mRbAllWorkerNum = Utils.castView(view, R.id.rb_all_worker_num, "field 'mRbAllWorkerNum'", RadioButton.class);
    allWorkerNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_diy, "field 'mRbDiy' and method 'onViewClicked'");
    target.mRbDiy = Utils.castView(view, R.id.rb_diy, "field 'mRbDiy'", RadioButton.class);
    diyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_all_worker_at_work_num, "field 'mRbAllWorkerAtWorkNum' and method 'onViewClicked'");
    target.mRbAllWorkerAtWorkNum = Utils.castView(view, R.id.rb_all_worker_at_work_num, "field 'mRbAllWorkerAtWorkNum'", RadioButton.class);
    allWorkerAtWorkNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and save have listeners but no activity field, so only this binding keeps references to
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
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
    LedDetailSettingActivity target = this.target;
    // A second unbind throws instead of silently running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields keeps the detached views from staying reachable through the
    // activity.
    target.mTitle = null;
    target.mSubtitle = null;
    target.mEtDiy = null;
    target.mTvTextNum = null;
    target.mTvDynamic = null;
    target.mRbProjectName = null;
    target.mRbWorkerNum = null;
    target.mRbUnitName = null;
    target.mRbAllWorkerNum = null;
    target.mRbDiy = null;
    target.mRbAllWorkerAtWorkNum = null;

    // Each listener captures target, so removing the listeners also cuts the views' references to
    // the activity.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    workerNumView.setOnClickListener(null);
    workerNumView = null;
    unitNameView.setOnClickListener(null);
    unitNameView = null;
    allWorkerNumView.setOnClickListener(null);
    allWorkerNumView = null;
    diyView.setOnClickListener(null);
    diyView = null;
    allWorkerAtWorkNumView.setOnClickListener(null);
    allWorkerAtWorkNumView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

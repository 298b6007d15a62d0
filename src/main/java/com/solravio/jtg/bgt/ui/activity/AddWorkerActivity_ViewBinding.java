/*
 * Binds twenty views of AddWorkerActivity by id into its fields and routes clicks on eleven views
 * to its single onViewClicked: nine select controls, finish and the content container. Each lookup
 * throws if the id is missing or, for typed fields, if the view has a different type, so the
 * layout must contain every one of these ids. The clickable views are kept in fields here so that
 * unbind can detach their listeners. Unbind then clears every bound field and refuses a second
 * call.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.RegexEditText;

/**
 * Holds the activity while bound; a null target marks the bindings as cleared.
 */
public class AddWorkerActivity_ViewBinding implements Unbinder {
  private AddWorkerActivity target;

  /**
   * Each view field keeps a clicked view so unbind can remove its listener; of these, only
   * project_select is also stored on the activity, as mProjectSelect.
   */
  private View viewProjectSelect;

  private View viewGroupSelect;

  private View viewDormSelect;

  private View viewEducationSelect;

  private View viewPoliticsStatusSelect;

  private View viewManagerCategorySelect;

  private View viewFinish;

  private View viewPayTypeSelect;

  private View viewWorkTypeSelect;

  private View viewWorkerCategorySelect;

  private View viewContentContainer;

  @UiThread
  public AddWorkerActivity_ViewBinding(AddWorkerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkerActivity_ViewBinding(final AddWorkerActivity target, View source) {
    // Views are bound in the order below, so a missing id throws partway through, after earlier
    // fields have already been assigned.
    this.target = target;

    View view;
    // container must be a ScrollView; findRequiredViewAsType fails on any other view type.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContentView'", ScrollView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The name field must be the app's RegexEditText, not a plain EditText, for this lookup to
    // succeed.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", RegexEditText.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", TextView.class);
    // project_select is both a field and a click target, so it is found once, cast to TextView for
    // mProjectSelect and given a listener; the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.project_select, "field 'mProjectSelect' and method 'onViewClicked'");
    target.mProjectSelect = Utils.castView(view, R.id.project_select, "field 'mProjectSelect'", TextView.class);
    viewProjectSelect = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mParticipationUnit = Utils.findRequiredViewAsType(source, R.id.participation_unit, "field 'mParticipationUnit'", TextView.class);
    // par_unit_select is bound only as a field and gets no click listener, unlike the other select
    // views.
    target.mParUnitSelect = Utils.findRequiredViewAsType(source, R.id.par_unit_select, "field 'mParUnitSelect'", TextView.class);
    target.mWorkType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'mWorkType'", TextView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", TextView.class);
    target.mWorkerCategory = Utils.findRequiredViewAsType(source, R.id.worker_category, "field 'mWorkerCategory'", TextView.class);
    target.mEducation = Utils.findRequiredViewAsType(source, R.id.education, "field 'mEducation'", TextView.class);
    target.mPoliticsStatus = Utils.findRequiredViewAsType(source, R.id.politics_status, "field 'mPoliticsStatus'", TextView.class);
    target.mWorkTime = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'mWorkTime'", TextView.class);
    // mSalary is bound as an EditText; the other value fields are bound as TextView, which an
    // EditText in the layout would also satisfy.
    target.mSalary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'mSalary'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mDorm = Utils.findRequiredViewAsType(source, R.id.dorm, "field 'mDorm'", TextView.class);
    // ll_dorm must be a LinearLayout, while manage_type_container below may be any ViewGroup.
    target.mLlDorm = Utils.findRequiredViewAsType(source, R.id.ll_dorm, "field 'mLlDorm'", LinearLayout.class);
    target.mManagerCategory = Utils.findRequiredViewAsType(source, R.id.manager_category, "field 'mManagerCategory'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mPayType'", TextView.class);
    target.mManageTypeContainer = Utils.findRequiredViewAsType(source, R.id.manage_type_container, "field 'mManageTypeContainer'", ViewGroup.class);
    // The remaining select views and finish are click targets only, with no activity field; every
    // listener calls the same onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.work_type_select, "method 'onViewClicked'");
    viewWorkTypeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_select, "method 'onViewClicked'");
    viewGroupSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_category_select, "method 'onViewClicked'");
    viewWorkerCategorySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_select, "method 'onViewClicked'");
    viewEducationSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.politics_status_select, "method 'onViewClicked'");
    viewPoliticsStatusSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_category_select, "method 'onViewClicked'");
    viewManagerCategorySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type_select, "method 'onViewClicked'");
    viewPayTypeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // finish shares onViewClicked with the select views.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dorm_select, "method 'onViewClicked'");
    viewDormSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // content_container is clickable as well and goes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.content_container, "method 'onViewClicked'");
    viewContentContainer = view;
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
    AddWorkerActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer references its views after unbinding.
    target.mContentView = null;
    target.mTitle = null;
    target.mName = null;
    target.mProject = null;
    target.mProjectSelect = null;
    target.mParticipationUnit = null;
    target.mParUnitSelect = null;
    target.mWorkType = null;
    target.mGroup = null;
    target.mWorkerCategory = null;
    target.mEducation = null;
    target.mPoliticsStatus = null;
    target.mWorkTime = null;
    target.mSalary = null;
    target.mPhone = null;
    target.mDorm = null;
    target.mLlDorm = null;
    target.mManagerCategory = null;
    target.mPayType = null;
    target.mManageTypeContainer = null;

    // Each stored click view loses its listener before its reference is dropped, which removes the
    // listeners' links back to the activity.
    viewProjectSelect.setOnClickListener(null);
    viewProjectSelect = null;
    viewWorkTypeSelect.setOnClickListener(null);
    viewWorkTypeSelect = null;
    viewGroupSelect.setOnClickListener(null);
    viewGroupSelect = null;
    viewWorkerCategorySelect.setOnClickListener(null);
    viewWorkerCategorySelect = null;
    viewEducationSelect.setOnClickListener(null);
    viewEducationSelect = null;
    viewPoliticsStatusSelect.setOnClickListener(null);
    viewPoliticsStatusSelect = null;
    viewManagerCategorySelect.setOnClickListener(null);
    viewManagerCategorySelect = null;
    viewPayTypeSelect.setOnClickListener(null);
    viewPayTypeSelect = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewDormSelect.setOnClickListener(null);
    viewDormSelect = null;
    viewContentContainer.setOnClickListener(null);
    viewContentContainer = null;
  }
}

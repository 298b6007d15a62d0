/*
 * Connects the create-project screen's layout to its activity. The constructor looks up each
 * required view under a root view and stores it in an activity field. It also gives twelve
 * clickable views debouncing listeners that all forward to the activity's single onViewClicked
 * handler, keeping those twelve in this object's own fields. unbind reverses both steps and may
 * run only once; a second call throws IllegalStateException because the target has already been
 * cleared.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.RegexEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CreateProjectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks that unbinding has already happened.
   */
  private CreateProjectActivity target;

  /**
   * The click-bound views are stored only so unbind can detach their listeners later; the activity
   * never sees these fields.
   */
  private View projectAddressLayout;

  private View projectAddressIcon;

  private View createButton;

  private View backButton;

  private View chooseCompanyTypeView;

  private View explainView;

  private View createDormView;

  private View commencementDateLayout;

  private View industryLayout;

  private View completionDateLayout;

  private View chooseSubCompanyView;

  private View platformChooseView;

  @UiThread
  public CreateProjectActivity_ViewBinding(CreateProjectActivity target) {
    // The decor view is the window's root, so lookups search the whole window; the layout must
    // already be set on the activity or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateProjectActivity_ViewBinding(final CreateProjectActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each click binding; only the per-view fields below keep a
    // lasting reference.
    View view;
    // Each required lookup throws, naming the field in its message, if the id is missing under
    // source or the view is not of the requested class, so a layout change that drops or retypes a
    // view fails here rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'mEtProjectName'", EditText.class);
    target.mEtProjectAddress = Utils.findRequiredViewAsType(source, R.id.et_project_address, "field 'mEtProjectAddress'", EditText.class);
    // The layout's view must be the project's RegexEditText (or a subclass), not a plain EditText,
    // for this cast to succeed.
    target.mEtManagerName = Utils.findRequiredViewAsType(source, R.id.et_manager_name, "field 'mEtManagerName'", RegexEditText.class);
    target.mEtManagerPhone = Utils.findRequiredViewAsType(source, R.id.et_manager_phone, "field 'mEtManagerPhone'", EditText.class);
    target.mEtLzName = Utils.findRequiredViewAsType(source, R.id.et_lz_name, "field 'mEtLzName'", RegexEditText.class);
    target.mEtLzPhone = Utils.findRequiredViewAsType(source, R.id.et_lz_phone, "field 'mEtLzPhone'", EditText.class);
    target.mTvChooseProvinces = Utils.findRequiredViewAsType(source, R.id.tv_choose_provinces, "field 'mTvChooseProvinces'", TextView.class);
    target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
    target.mLlBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mLlBody'", LinearLayout.class);
    target.mEtProjectNumber = Utils.findRequiredViewAsType(source, R.id.et_project_number, "field 'mEtProjectNumber'", EditText.class);
    target.mTvCommencementDate = Utils.findRequiredViewAsType(source, R.id.tv_commencement_date, "field 'mTvCommencementDate'", TextView.class);
    target.mTvCompletionDate = Utils.findRequiredViewAsType(source, R.id.tv_completion_date, "field 'mTvCompletionDate'", TextView.class);
    target.mTvSubCompany = Utils.findRequiredViewAsType(source, R.id.tv_sub_company, "field 'mTvSubCompany'", TextView.class);
    target.mLlSubCompany = Utils.findRequiredViewAsType(source, R.id.ll_sub_company, "field 'mLlSubCompany'", LinearLayout.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    // The container is cast to RadioGroup, so the layout element with this id must be a
    // RadioGroup.
    target.mJointContainer = Utils.findRequiredViewAsType(source, R.id.joint_container, "field 'mJointContainer'", RadioGroup.class);
    target.mPlatformName = Utils.findRequiredViewAsType(source, R.id.platform_name, "field 'mPlatformName'", TextView.class);
    target.mPlatformContainer = Utils.findRequiredViewAsType(source, R.id.platform_container, "field 'mPlatformContainer'", LinearLayout.class);
    target.sumPackage = Utils.findRequiredViewAsType(source, R.id.sum_package, "field 'sumPackage'", EditText.class);
    target.sumPackageCode = Utils.findRequiredViewAsType(source, R.id.sum_package_code, "field 'sumPackageCode'", EditText.class);
    target.subPackage = Utils.findRequiredViewAsType(source, R.id.sub_package, "field 'subPackage'", EditText.class);
    target.subPackageCode = Utils.findRequiredViewAsType(source, R.id.sub_package_code, "field 'subPackageCode'", EditText.class);
    // The description string is used only in the error message if the id is absent; the view
    // itself is stored untyped because only its click listener matters.
    view = Utils.findRequiredView(source, R.id.ll_project_address, "method 'onViewClicked'");
    projectAddressLayout = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances, so a rapid
    // second tap on this or any other bound view is dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls the same handler with itself as argument, so the activity must
        // tell the views apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_project_address, "method 'onViewClicked'");
    projectAddressIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The create button goes through the same debounced handler, which keeps a fast double tap
    // from reaching onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    createButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back is bound the same way; any navigation it causes happens inside the activity's handler,
    // not here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_company_type, "method 'onViewClicked'");
    chooseCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_dorm, "method 'onViewClicked'");
    createDormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commencement_date, "method 'onViewClicked'");
    commencementDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_industry, "method 'onViewClicked'");
    industryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completion_date, "method 'onViewClicked'");
    completionDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_sub_company, "method 'onViewClicked'");
    chooseSubCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the twelve click bindings; adding a clickable view needs a matching field here and a
    // matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.platform_choose, "method 'onViewClicked'");
    platformChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or its fields and
   * listeners would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateProjectActivity target = this.target;
    // Guards against a second unbind, which would otherwise throw a NullPointerException on the
    // already-cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a repeated call is rejected even if
    // the cleanup below throws partway.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so code that runs after
    // unbind sees null instead of a detached view.
    target.mTitle = null;
    target.mEtProjectName = null;
    target.mEtProjectAddress = null;
    target.mEtManagerName = null;
    target.mEtManagerPhone = null;
    target.mEtLzName = null;
    target.mEtLzPhone = null;
    target.mTvChooseProvinces = null;
    target.mTvCompanyType = null;
    target.mLlBody = null;
    target.mEtProjectNumber = null;
    target.mTvCommencementDate = null;
    target.mTvCompletionDate = null;
    target.mTvSubCompany = null;
    target.mLlSubCompany = null;
    target.mTvIndustry = null;
    target.mJointContainer = null;
    target.mPlatformName = null;
    target.mPlatformContainer = null;
    target.sumPackage = null;
    target.sumPackageCode = null;
    target.subPackage = null;
    target.subPackageCode = null;

    // Each anonymous listener captures the activity, so removing it keeps these views from holding
    // the activity reachable after unbind.
    projectAddressLayout.setOnClickListener(null);
    projectAddressLayout = null;
    projectAddressIcon.setOnClickListener(null);
    projectAddressIcon = null;
    createButton.setOnClickListener(null);
    createButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    chooseCompanyTypeView.setOnClickListener(null);
    chooseCompanyTypeView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    createDormView.setOnClickListener(null);
    createDormView = null;
    commencementDateLayout.setOnClickListener(null);
    commencementDateLayout = null;
    industryLayout.setOnClickListener(null);
    industryLayout = null;
    completionDateLayout.setOnClickListener(null);
    completionDateLayout = null;
    chooseSubCompanyView.setOnClickListener(null);
    chooseSubCompanyView = null;
    // The last listener is detached; any click binding added to the constructor needs its own
    // removal step here.
    platformChooseView.setOnClickListener(null);
    platformChooseView = null;
  }
}

/*
 * Connects ProjectDetailActivity's project form to its fields through ButterKnife helpers. The
 * constructor resolves each id from the root view, checks the view's class and assigns it to the
 * matching activity field. For twelve views it also attaches a debounced listener that forwards to
 * the one shared target.onViewClicked, which must branch on the clicked view's id. Those twelve
 * clickable views are also held in this object so that unbind can detach them. Two of them, back
 * and tv_choose_company_type, are held only here. unbind nulls every bound activity field and
 * every listener, and may be called only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.RegexEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there turns a second unbind into an IllegalStateException.
   */
  private ProjectDetailActivity target;

  /**
   * One field per clickable view, matching the order in which unbind releases them. A new click
   * binding needs a field here, an assignment in the constructor and clearing in unbind.
   */
  private View chooseAddressView;
  private View projectAddressIconView;
  private View companyTypeView;
  private View addView;
  private View chooseCommencementDateView;
  private View chooseCompletionDateView;
  private View subtitleView;
  private View payView;
  private View chooseSubCompanyView;
  private View industryChooseView;
  private View backView;
  private View chooseCompanyTypeView;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Searches the whole decor view, so ids may sit anywhere in the window's content, including
    // shared views such as title, subtitle and back.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    // Plain field binding. It throws IllegalStateException naming the field if the id is absent
    // from source or the view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'mEtProjectName'", EditText.class);
    target.mTvChooseProvinces = Utils.findRequiredViewAsType(source, R.id.tv_choose_provinces, "field 'mTvChooseProvinces'", TextView.class);
    // Reused for each clickable view: found once, cast for its field, saved for unbind, then given
    // its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'mTvChooseAddress' and method 'onViewClicked'");
    target.mTvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'mTvChooseAddress'", TextView.class);
    chooseAddressView = view;
    // After a click, further clicks on any debounced view are ignored until a re-enable posted to
    // the main thread runs. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtProjectAddress = Utils.findRequiredViewAsType(source, R.id.et_project_address, "field 'mEtProjectAddress'", EditText.class);
    // The image is bound the same way and its clicks go to the same handler as the address text,
    // so onViewClicked must separate the two by id.
    view = Utils.findRequiredView(source, R.id.iv_project_address, "field 'mIvProjectAddress' and method 'onViewClicked'");
    target.mIvProjectAddress = Utils.castView(view, R.id.iv_project_address, "field 'mIvProjectAddress'", ImageView.class);
    projectAddressIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast needs the layout to declare RegexEditText, or a subclass, for this id; a plain
    // EditText would make binding throw.
    target.mEtManagerName = Utils.findRequiredViewAsType(source, R.id.et_manager_name, "field 'mEtManagerName'", RegexEditText.class);
    target.mEtManagerPhone = Utils.findRequiredViewAsType(source, R.id.et_manager_phone, "field 'mEtManagerPhone'", EditText.class);
    target.mEtLzName = Utils.findRequiredViewAsType(source, R.id.et_lz_name, "field 'mEtLzName'", RegexEditText.class);
    target.mEtLzPhone = Utils.findRequiredViewAsType(source, R.id.et_lz_phone, "field 'mEtLzPhone'", EditText.class);
    // tv_company_type has both a field and a click, whereas tv_choose_company_type further down
    // has only a click.
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'mTvCompanyType' and method 'onViewClicked'");
    target.mTvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
    companyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The containers are bound as LinearLayout with no listener, so the layout must use
    // LinearLayout or a subclass for these ids.
    target.mLlCompanyType = Utils.findRequiredViewAsType(source, R.id.ll_company_type, "field 'mLlCompanyType'", LinearLayout.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mLlCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'mLlCompanyName'", LinearLayout.class);
    target.mEtCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'mEtCompanyCode'", EditText.class);
    target.mLlCompanyCode = Utils.findRequiredViewAsType(source, R.id.ll_company_code, "field 'mLlCompanyCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSecondTitle = Utils.findRequiredViewAsType(source, R.id.ll_second_title, "field 'mLlSecondTitle'", LinearLayout.class);
    target.mLlUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
    target.mTvCommencementDate = Utils.findRequiredViewAsType(source, R.id.tv_commencement_date, "field 'mTvCommencementDate'", TextView.class);
    target.mTvCompletionDate = Utils.findRequiredViewAsType(source, R.id.tv_completion_date, "field 'mTvCompletionDate'", TextView.class);
    // Both date-picker texts share the handler; their ids are the only way onViewClicked can tell
    // commencement from completion.
    view = Utils.findRequiredView(source, R.id.tv_choose_commencement_date, "field 'mTvChooseCommencementDate' and method 'onViewClicked'");
    target.mTvChooseCommencementDate = Utils.castView(view, R.id.tv_choose_commencement_date, "field 'mTvChooseCommencementDate'", TextView.class);
    chooseCommencementDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_completion_date, "field 'mTvChooseCompletionDate' and method 'onViewClicked'");
    target.mTvChooseCompletionDate = Utils.castView(view, R.id.tv_choose_completion_date, "field 'mTvChooseCompletionDate'", TextView.class);
    chooseCompletionDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtProjectNumber = Utils.findRequiredViewAsType(source, R.id.et_project_number, "field 'mEtProjectNumber'", EditText.class);
    // The shared subtitle id is clickable too and shares the handler with the form's own controls.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    // The cast target is the rounded-corner library's RoundTextView, so the layout must declare
    // that class for tv_pay.
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", RoundTextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSubCompany = Utils.findRequiredViewAsType(source, R.id.tv_sub_company, "field 'mTvSubCompany'", TextView.class);
    target.mSubCompanyTitle = Utils.findRequiredViewAsType(source, R.id.sub_company_title, "field 'mSubCompanyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_sub_company, "field 'mTvChooseSubCompany' and method 'onViewClicked'");
    target.mTvChooseSubCompany = Utils.castView(view, R.id.tv_choose_sub_company, "field 'mTvChooseSubCompany'", TextView.class);
    chooseSubCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without the m prefix are bound exactly like the others, and unbind clears them too.
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.industry_choose, "field 'mIndustryChoose' and method 'onViewClicked'");
    target.mIndustryChoose = Utils.castView(view, R.id.industry_choose, "field 'mIndustryChoose'", TextView.class);
    industryChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four EditText lookups with no listeners; each still throws if its id is missing.
    target.sumPackage = Utils.findRequiredViewAsType(source, R.id.sum_package, "field 'sumPackage'", EditText.class);
    target.sumPackageCode = Utils.findRequiredViewAsType(source, R.id.sum_package_code, "field 'sumPackageCode'", EditText.class);
    target.subPackage = Utils.findRequiredViewAsType(source, R.id.sub_package, "field 'subPackage'", EditText.class);
    target.subPackageCode = Utils.findRequiredViewAsType(source, R.id.sub_package_code, "field 'subPackageCode'", EditText.class);
    // Bound for its click only: no activity field receives back, so backView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also click-only, unlike tv_company_type above.
    view = Utils.findRequiredView(source, R.id.tv_choose_company_type, "method 'onViewClicked'");
    chooseCompanyTypeView = view;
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
    ProjectDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity fields first, so the activity stops referring to the form views. Code
    // that touches them after unbind gets a NullPointerException.
    target.mTitle = null;
    target.mEtProjectName = null;
    target.mTvChooseProvinces = null;
    target.mTvChooseAddress = null;
    target.mEtProjectAddress = null;
    target.mIvProjectAddress = null;
    target.mEtManagerName = null;
    target.mEtManagerPhone = null;
    target.mEtLzName = null;
    target.mEtLzPhone = null;
    target.mTvCompanyType = null;
    target.mLlCompanyType = null;
    target.mEtCompanyName = null;
    target.mLlCompanyName = null;
    target.mEtCompanyCode = null;
    target.mLlCompanyCode = null;
    target.mTvAdd = null;
    target.mLlSecondTitle = null;
    target.mLlUnit = null;
    target.mTvCommencementDate = null;
    target.mTvCompletionDate = null;
    target.mTvChooseCommencementDate = null;
    target.mTvChooseCompletionDate = null;
    target.mEtProjectNumber = null;
    target.mSubtitle = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvPay = null;
    target.mTvSubCompany = null;
    target.mSubCompanyTitle = null;
    target.mTvChooseSubCompany = null;
    target.tvIndustry = null;
    target.mIndustryChoose = null;
    target.sumPackage = null;
    target.sumPackageCode = null;
    target.subPackage = null;
    target.subPackageCode = null;

    // Each retained view gets a null listener before its reference is dropped, so clicks after
    // unbind no longer reach the activity.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    projectAddressIconView.setOnClickListener(null);
    projectAddressIconView = null;
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    addView.setOnClickListener(null);
    addView = null;
    chooseCommencementDateView.setOnClickListener(null);
    chooseCommencementDateView = null;
    chooseCompletionDateView.setOnClickListener(null);
    chooseCompletionDateView = null;
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    payView.setOnClickListener(null);
    payView = null;
    chooseSubCompanyView.setOnClickListener(null);
    chooseSubCompanyView = null;
    industryChooseView.setOnClickListener(null);
    industryChooseView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseCompanyTypeView.setOnClickListener(null);
    chooseCompanyTypeView = null;
  }
}

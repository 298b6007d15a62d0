/*
 * Binds the views of UnitDetailActivity and routes their clicks to it, then undoes all of that on
 * unbind. The constructor looks up each id under a root view, stores typed views into the
 * activity's fields and gives ten views a click listener that calls target.onViewClicked. It also
 * keeps its own reference to each clickable view, so unbind can later detach those listeners. The
 * order of calls is construct once, after the layout is present, and then unbind once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UnitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Target activity while the bindings are live; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private UnitDetailActivity target;

  /**
   * These view fields exist only so unbind can reach each clickable view again to remove its
   * listener, including views that have no field on the activity.
   */
  private View companyNameContainerView;

  private View createView;

  private View parentView;

  private View scrollView;

  private View backView;

  private View companyIdContainerView;

  private View regionContainerView;

  private View addressContainerView;

  private View companyTypeContainerView;

  private View dateContainerView;

  @UiThread
  public UnitDetailActivity_ViewBinding(UnitDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups succeed only if the activity's
    // layout has already been set into that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitDetailActivity_ViewBinding(final UnitDetailActivity target, View source) {
    this.target = target;

    // If the id is missing or the view is not a TextView, this throws, and the description string
    // names the field in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    View view;
    // One lookup serves both the mFocusableView field and the click handler; castView then checks
    // that the found view is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.company_name_container, "field 'mFocusableView' and method 'onViewClicked'");
    target.mFocusableView = Utils.castView(view, R.id.company_name_container, "field 'mFocusableView'", ViewGroup.class);
    companyNameContainerView = view;
    // ButterKnife's debouncing listener ignores further clicks, on any view using it, until its
    // re-enable step has run on the main thread, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same method, so onViewClicked has to
        // tell the ten views apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.mEtCompanyId = Utils.findRequiredViewAsType(source, R.id.et_company_id, "field 'mEtCompanyId'", EditText.class);
    target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mAssociateContainer = Utils.findRequiredViewAsType(source, R.id.associate_container, "field 'mAssociateContainer'", ViewGroup.class);
    target.mAssociateResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mAssociateResult'", RecyclerView.class);
    target.mOwnerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'mOwnerName'", EditText.class);
    target.mOwnerId = Utils.findRequiredViewAsType(source, R.id.owner_id, "field 'mOwnerId'", EditText.class);
    target.mOwnerPhone = Utils.findRequiredViewAsType(source, R.id.owner_phone, "field 'mOwnerPhone'", EditText.class);
    target.mContract = Utils.findRequiredViewAsType(source, R.id.contract, "field 'mContract'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'mAction' and method 'onViewClicked'");
    target.mAction = Utils.castView(view, R.id.tv_create, "field 'mAction'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parent and scroll_compat get a listener but no activity field, so they are reachable later
    // only through parentView and scrollView.
    view = Utils.findRequiredView(source, R.id.parent, "method 'onViewClicked'");
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_compat, "method 'onViewClicked'");
    scrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_id_container, "method 'onViewClicked'");
    companyIdContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_container, "method 'onViewClicked'");
    regionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_container, "method 'onViewClicked'");
    addressContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_type_container, "method 'onViewClicked'");
    companyTypeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_container, "method 'onViewClicked'");
    dateContainerView = view;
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
    UnitDetailActivity target = this.target;
    // A second unbind, or one after clearing, fails fast here rather than calling methods on null
    // fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binder drops its own link to the activity first, then clears the activity's view fields.
    this.target = null;

    target.mTitle = null;
    target.mEtCompanyName = null;
    target.mFocusableView = null;
    target.mEtCompanyId = null;
    target.mTvCompanyType = null;
    target.mTvAddress = null;
    target.mEtAddress = null;
    target.mTvDate = null;
    target.mAssociateContainer = null;
    target.mAssociateResult = null;
    target.mOwnerName = null;
    target.mOwnerId = null;
    target.mOwnerPhone = null;
    target.mContract = null;
    target.mAction = null;

    // Each listener holds a reference to the activity, so detaching it stops the views from
    // keeping the activity reachable through the listener.
    companyNameContainerView.setOnClickListener(null);
    companyNameContainerView = null;
    createView.setOnClickListener(null);
    createView = null;
    parentView.setOnClickListener(null);
    parentView = null;
    scrollView.setOnClickListener(null);
    scrollView = null;
    backView.setOnClickListener(null);
    backView = null;
    companyIdContainerView.setOnClickListener(null);
    companyIdContainerView = null;
    regionContainerView.setOnClickListener(null);
    regionContainerView = null;
    addressContainerView.setOnClickListener(null);
    addressContainerView = null;
    companyTypeContainerView.setOnClickListener(null);
    companyTypeContainerView = null;
    dateContainerView.setOnClickListener(null);
    dateContainerView = null;
  }
}

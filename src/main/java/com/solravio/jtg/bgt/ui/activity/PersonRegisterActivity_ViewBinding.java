/*
 * Connects the person-registration screen's five views to its fields, and routes clicks on the
 * site field, back and next to its onViewClicked(View), which switches on the clicked view's id.
 * The site field is both a stored view and a click target, so it is found once and then cast.
 * unbind clears the fields and listeners and can run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.RegexEditText;

public class PersonRegisterActivity_ViewBinding implements Unbinder {
  private PersonRegisterActivity target;

  private View viewSiteValue;

  private View viewBack;

  private View viewNext;

  @UiThread
  public PersonRegisterActivity_ViewBinding(PersonRegisterActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRegisterActivity_ViewBinding(final PersonRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", RegexEditText.class);
    target.mSiteTitle = Utils.findRequiredViewAsType(source, R.id.site_title, "field 'mSiteTitle'", TextView.class);
    // The description string names both uses, so an error for a missing view mentions the field
    // and the method together.
    view = Utils.findRequiredView(source, R.id.site_value, "field 'mSiteValue' and method 'onViewClicked'");
    target.mSiteValue = Utils.castView(view, R.id.site_value, "field 'mSiteValue'", TextView.class);
    viewSiteValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell the three views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mLevelGroup = Utils.findRequiredViewAsType(source, R.id.level_group, "field 'mLevelGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    viewNext = view;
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
    PersonRegisterActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPhone = null;
    target.mSiteTitle = null;
    target.mSiteValue = null;
    target.mLevelGroup = null;

    // Each listener is removed before its reference is dropped, so later clicks no longer reach
    // the activity.
    viewSiteValue.setOnClickListener(null);
    viewSiteValue = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}

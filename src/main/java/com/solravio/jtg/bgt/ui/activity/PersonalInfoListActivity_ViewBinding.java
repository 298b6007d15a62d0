/*
 * Connects PersonalInfoListActivity to its layout: it looks up the title view into mTitle and
 * attaches a click listener to each of the seven rows. Each listener forwards the clicked view to
 * onViewClicked, which then switches on its id. The row views are kept in fields only so that
 * unbind can detach their listeners. unbind may run once, and it clears the activity's view field
 * and all listeners.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PersonalInfoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to detect a second call.
   */
  private PersonalInfoListActivity target;

  private View viewBack;

  private View viewAvatar;

  private View viewCompanyName;

  private View viewName;

  private View viewGender;

  private View viewPhone;

  private View viewJobTitle;

  @UiThread
  public PersonalInfoListActivity_ViewBinding(PersonalInfoListActivity target) {
    // Searches from the window's decor view, so every id below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoListActivity_ViewBinding(final PersonalInfoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout change that drops or retypes it fails at bind time rather than on first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them after
    // the current one, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_avatar, "method 'onViewClicked'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "method 'onViewClicked'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_title, "method 'onViewClicked'");
    viewJobTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_name, "method 'onViewClicked'");
    viewCompanyName = view;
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
    PersonalInfoListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching the cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;

    // Removing the listeners drops their references to the activity, so the row views no longer
    // hold it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewJobTitle.setOnClickListener(null);
    viewJobTitle = null;
    viewCompanyName.setOnClickListener(null);
    viewCompanyName = null;
  }
}

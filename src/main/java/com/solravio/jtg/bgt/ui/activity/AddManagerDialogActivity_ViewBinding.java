/*
 * Wires AddManagerDialogActivity to its layout. The three EditText fields are looked up by id, and
 * five views get debouncing click listeners that all call the activity's onViewClicked. Three of
 * those views (company_name, frame_layout and linear_layout) are also stored in activity fields,
 * so each is found once and used for both purposes. Listener views are kept here so unbind can
 * detach them. unbind clears the fields and listeners and may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class AddManagerDialogActivity_ViewBinding implements Unbinder {
  private AddManagerDialogActivity target;

  private View companyNameView;

  private View frameLayoutView;

  private View linearLayoutView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public AddManagerDialogActivity_ViewBinding(AddManagerDialogActivity target) {
    // Lookups run against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddManagerDialogActivity_ViewBinding(final AddManagerDialogActivity target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mPost = Utils.findRequiredViewAsType(source, R.id.post, "field 'mPost'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent. castView then checks the same view's type for
    // the field, so a missing or wrongly typed view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.company_name, "field 'mCompanyName' and method 'onViewClicked'");
    target.mCompanyName = Utils.castView(view, R.id.company_name, "field 'mCompanyName'", TextView.class);
    companyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_layout, "field 'mFrameLayout' and method 'onViewClicked'");
    target.mFrameLayout = Utils.castView(view, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    frameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout, "field 'mLinearLayout' and method 'onViewClicked'");
    target.mLinearLayout = Utils.castView(view, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    linearLayoutView = view;
    // linear_layout gets a listener even though onViewClicked takes no action for it; the listener
    // still makes the view clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancel and confirm are click targets only and have no activity field.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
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
    AddManagerDialogActivity target = this.target;
    // Calling unbind twice throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPost = null;
    target.mPhone = null;
    target.mCompanyName = null;
    target.mFrameLayout = null;
    target.mLinearLayout = null;

    // Detaching the listeners first stops the views from keeping them, and through them the
    // activity, reachable after unbind.
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    linearLayoutView.setOnClickListener(null);
    linearLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

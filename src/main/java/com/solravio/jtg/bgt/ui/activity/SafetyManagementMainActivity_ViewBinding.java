/*
 * Wires SafetyManagementMainActivity to its layout through ButterKnife: looks up each required
 * view under a root, stores it in the activity's fields, and attaches debounced click listeners
 * that forward to the activity's onViewClicked. The back button calls the no-argument overload and
 * every other clickable view calls the overload taking the clicked view, so that method can branch
 * on which one was pressed. Each clickable view is also kept in a field of this class so unbind
 * can later detach its listener. unbind may run only once, after which the activity's bound fields
 * are null.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

/**
 * Holds the target and the clickable views only for as long as the binding is live; unbind clears
 * them all.
 */
public class SafetyManagementMainActivity_ViewBinding implements Unbinder {
  private SafetyManagementMainActivity target;

  private View backView;

  private View safetyManagementView;

  private View qualityControlView;

  private View qsafeManagementView;

  private View scanView;

  private View sendView;

  private View laborManagementView;

  private View quitView;

  private View leftView;

  @UiThread
  public SafetyManagementMainActivity_ViewBinding(SafetyManagementMainActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyManagementMainActivity_ViewBinding(final SafetyManagementMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text only names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back goes to the no-argument onViewClicked, unlike every other view here.
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.safety_management, "field 'mSafetyManagement' and method 'onViewClicked'");
    target.mSafetyManagement = Utils.castView(view, R.id.safety_management, "field 'mSafetyManagement'", TextView.class);
    safetyManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.quality_control, "field 'mQualityControl' and method 'onViewClicked'");
    target.mQualityControl = Utils.castView(view, R.id.quality_control, "field 'mQualityControl'", TextView.class);
    qualityControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qsafe_management, "field 'mQSafeManagement' and method 'onViewClicked'");
    target.mQSafeManagement = Utils.castView(view, R.id.qsafe_management, "field 'mQSafeManagement'", TextView.class);
    qsafeManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.scan, "field 'mScanButton' and method 'onViewClicked'");
    // The scan view is stored without a cast because the target field is a plain View.
    target.mScanButton = view;
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'mSendVg' and method 'onViewClicked'");
    target.mSendVg = Utils.castView(view, R.id.send, "field 'mSendVg'", ViewGroup.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click; the activity has no field for this view, so unbind resets nothing
    // on the target for it.
    view = Utils.findRequiredView(source, R.id.labor_management, "method 'onViewClicked'");
    laborManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the labor view, this one is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.quit, "method 'onViewClicked'");
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Also click-only; the stored reference lets unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies the target and then nulls the field, so a second unbind call reaches the exception
    // instead of running twice.
    SafetyManagementMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned on the activity; the three click-only views
    // had none.
    target.mBack = null;
    target.mTitle = null;
    target.mSafetyManagement = null;
    target.mDrawer = null;
    target.mQualityControl = null;
    target.mQSafeManagement = null;
    target.mRefresh = null;
    target.mScanButton = null;
    target.mRecyclerView = null;
    target.mSendVg = null;

    // Removing each listener drops the listener's reference to the activity before the view
    // reference is cleared.
    backView.setOnClickListener(null);
    backView = null;
    safetyManagementView.setOnClickListener(null);
    safetyManagementView = null;
    qualityControlView.setOnClickListener(null);
    qualityControlView = null;
    qsafeManagementView.setOnClickListener(null);
    qsafeManagementView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    laborManagementView.setOnClickListener(null);
    laborManagementView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}

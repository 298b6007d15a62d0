/*
 * Connects DeviceBindActivity's annotated fields and its onViewClicked handler to the views under
 * a root view. The constructor looks up each id, fails when a view is missing or has the wrong
 * type, and stores it into the activity's field. For the five clickable ids it also keeps the view
 * and installs a debouncing listener that forwards to onViewClicked. unbind undoes all of this
 * exactly once, clearing fields and listeners, and a second call throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class DeviceBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private DeviceBindActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View brandSelectView;

  private View directionSelectView;

  private View submitView;

  private View deviceAuthSelectView;

  private View backView;

  @UiThread
  public DeviceBindActivity_ViewBinding(DeviceBindActivity target) {
    // Without an explicit root, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBindActivity_ViewBinding(final DeviceBindActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    target.mSerialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'mSerialNumber'", EditText.class);
    // findRequiredView and castView fail with a message naming the field and method when the id is
    // absent or the view is of another type.
    view = Utils.findRequiredView(source, R.id.brand_select, "field 'mBrandSelect' and method 'onViewClicked'");
    target.mBrandSelect = Utils.castView(view, R.id.brand_select, "field 'mBrandSelect'", TextView.class);
    brandSelectView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, then forwards to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.direction_select, "field 'mDirectionSelect' and method 'onViewClicked'");
    target.mDirectionSelect = Utils.castView(view, R.id.direction_select, "field 'mDirectionSelect'", TextView.class);
    directionSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDeviceName'", EditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.mLetterNum = Utils.findRequiredViewAsType(source, R.id.letter_num, "field 'mLetterNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.device_verify_code, "field 'mVerifyCode'", EditText.class);
    target.mVerifyCodeContainer = Utils.findRequiredViewAsType(source, R.id.verify_code_container, "field 'mVerifyCodeContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.device_auth_select, "field 'mDeviceAuthSelect' and method 'onViewClicked'");
    target.mDeviceAuthSelect = Utils.castView(view, R.id.device_auth_select, "field 'mDeviceAuthSelect'", TextView.class);
    deviceAuthSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field in the activity, only the click handler, so its view is kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    // Copying target to a local and nulling the field first means a repeated call throws
    // IllegalStateException.
    DeviceBindActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mProjectName = null;
    target.mSerialNumber = null;
    target.mBrandSelect = null;
    target.mDirectionSelect = null;
    target.mDeviceName = null;
    target.mRemark = null;
    target.mLetterNum = null;
    target.mSubmit = null;
    target.mVerifyCode = null;
    target.mVerifyCodeContainer = null;
    target.mDeviceAuthSelect = null;

    // Removing the listeners stops the views from referencing the activity through the forwarding
    // listeners.
    brandSelectView.setOnClickListener(null);
    brandSelectView = null;
    directionSelectView.setOnClickListener(null);
    directionSelectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    deviceAuthSelectView.setOnClickListener(null);
    deviceAuthSelectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

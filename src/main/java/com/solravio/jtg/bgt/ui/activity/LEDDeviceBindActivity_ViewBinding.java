/*
 * Binds the LED bind screen's views by id onto the activity's fields. Clicks on brand_type,
 * max_character, device_auth_select, back and bind go to onViewClicked through
 * DebouncingOnClickListener. The five click targets are kept in fields so unbind can detach their
 * listeners after nulling every bound field. unbind clears target first and throws if called
 * again.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class LEDDeviceBindActivity_ViewBinding implements Unbinder {
  private LEDDeviceBindActivity target;

  private View viewBrandType;

  private View viewMaxCharacter;

  private View viewDeviceAuthSelect;

  private View viewBack;

  private View viewBind;

  @UiThread
  public LEDDeviceBindActivity_ViewBinding(LEDDeviceBindActivity target) {
    // Searches the window's decor view, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LEDDeviceBindActivity_ViewBinding(final LEDDeviceBindActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    // brand_type, max_character and device_auth_select are both fields and click targets, so each
    // is found once, cast to TextView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.brand_type, "field 'mBrandType' and method 'onViewClicked'");
    target.mBrandType = Utils.castView(view, R.id.brand_type, "field 'mBrandType'", TextView.class);
    viewBrandType = view;
    // The debouncing listener filters rapid repeat taps, so one double tap cannot, for example,
    // submit the bind twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling are found and cast in one call. A missing id or wrong type
    // raises an error naming the field.
    target.mSerialNum = Utils.findRequiredViewAsType(source, R.id.serial_num, "field 'mSerialNum'", EditText.class);
    target.mMacAddr = Utils.findRequiredViewAsType(source, R.id.mac_addr, "field 'mMacAddr'", EditText.class);
    target.mTotalPackage = Utils.findRequiredViewAsType(source, R.id.total_package, "field 'mTotalPackage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.max_character, "field 'mCharacter' and method 'onViewClicked'");
    target.mCharacter = Utils.castView(view, R.id.max_character, "field 'mCharacter'", TextView.class);
    viewMaxCharacter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_auth_select, "field 'mDeviceAuthSelect' and method 'onViewClicked'");
    target.mDeviceAuthSelect = Utils.castView(view, R.id.device_auth_select, "field 'mDeviceAuthSelect'", TextView.class);
    viewDeviceAuthSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and bind are click-only, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind, "method 'onViewClicked'");
    viewBind = view;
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
    LEDDeviceBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mProjectName = null;
    target.mBrandType = null;
    target.mSerialNum = null;
    target.mMacAddr = null;
    target.mTotalPackage = null;
    target.mCharacter = null;
    target.mDeviceAuthSelect = null;

    // Listeners are also removed from the stored views, because each anonymous listener captures
    // target and would otherwise keep referring to it after unbind.
    viewBrandType.setOnClickListener(null);
    viewBrandType = null;
    viewMaxCharacter.setOnClickListener(null);
    viewMaxCharacter = null;
    viewDeviceAuthSelect.setOnClickListener(null);
    viewDeviceAuthSelect = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}

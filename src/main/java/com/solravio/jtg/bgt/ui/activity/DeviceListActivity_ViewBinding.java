/*
 * Connects a DeviceListActivity to its views. The constructor finds the title, project-name and
 * list views under the source view and assigns them to the activity's fields, then routes clicks
 * on the back view to onViewClicked through a debouncing listener. unbind() clears all of this and
 * may be called only once per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  private View viewBack;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mRvAttendanceEquipment = Utils.findRequiredViewAsType(source, R.id.rv_attendance_equipment, "field 'mRvAttendanceEquipment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view is kept so unbind can remove its click listener.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity target = this.target;
    // target doubles as the already-unbound flag, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvProjectName = null;
    target.mRvAttendanceEquipment = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

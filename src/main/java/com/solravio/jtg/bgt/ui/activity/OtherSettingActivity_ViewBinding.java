/*
 * Connects the other-settings screen's layout to its activity. The constructor looks up the title
 * text view and four clickable views. It stores the title on the activity and gives each clickable
 * view a debouncing listener. Every listener forwards to the same onViewClicked method, which
 * tells the views apart by their id. The clickable views are kept in fields only so that unbind
 * can remove their listeners later.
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

public class OtherSettingActivity_ViewBinding implements Unbinder {
  private OtherSettingActivity target;

  private View viewBack;

  private View viewEquipment;

  private View viewSettlementSetting;

  private View viewProjectCode;

  /**
   * Binding against the window's decor view searches the whole activity layout, so the content
   * view must already be set when this runs.
   */
  @UiThread
  public OtherSettingActivity_ViewBinding(OtherSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSettingActivity_ViewBinding(final OtherSettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing or has the wrong type, and the
    // description string names the field or method that needed it.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All four click targets share one handler, so onViewClicked must switch on v.getId() to tell
    // the equipment, settlement, project-code and back views apart.
    view = Utils.findRequiredView(source, R.id.tv_equipment, "method 'onViewClicked'");
    viewEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement_setting, "method 'onViewClicked'");
    viewSettlementSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proejct_code, "method 'onViewClicked'");
    viewProjectCode = view;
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
    OtherSettingActivity target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing each listener stops a later click from reaching an activity whose fields are
    // already null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEquipment.setOnClickListener(null);
    viewEquipment = null;
    viewSettlementSetting.setOnClickListener(null);
    viewSettlementSetting = null;
    viewProjectCode.setOnClickListener(null);
    viewProjectCode = null;
  }
}

/*
 * Binds the views of the exclusion-area drawing screen to fields on the activity and sends the
 * clicks of seven views to its single onViewClicked handler. The constructor finds each view once,
 * stores it in the activity, and keeps its own reference to each clickable view. unbind undoes all
 * of this and may run only once per binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DrawExclusionAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks the binding as
   * already released.
   */
  private DrawExclusionAreaActivity target;

  /**
   * These references exist only so that unbind can detach the listeners on the views that have
   * them.
   */
  private View viewSubtitle;

  private View viewCheck;

  private View viewBack;

  private View viewRedraw;

  private View viewFinish;

  private View viewNormalLocate;

  private View viewSatelliteLocate;

  @UiThread
  public DrawExclusionAreaActivity_ViewBinding(DrawExclusionAreaActivity target) {
    // The decor view is the root of the window, so the lookups search the whole layout. The
    // content view must already be set, or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawExclusionAreaActivity_ViewBinding(final DrawExclusionAreaActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException, and the quoted text
    // names the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    viewSubtitle = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so onViewClicked must branch on the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mAreaName'", ShapeEditText.class);
    target.mSettingContainer = Utils.findRequiredViewAsType(source, R.id.setting_container, "field 'mSettingContainer'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'mCheck' and method 'onViewClicked'");
    target.mCheck = Utils.castView(view, R.id.check, "field 'mCheck'", ShapeTextView.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, redraw, finish and the two locate buttons are bound only for clicks and get no
    // activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redraw, "method 'onViewClicked'");
    viewRedraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_locate, "method 'onViewClicked'");
    viewNormalLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.satellite_locate, "method 'onViewClicked'");
    viewSatelliteLocate = view;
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
    DrawExclusionAreaActivity target = this.target;
    // A second call to unbind fails here instead of clearing references that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mProjectName = null;
    target.mMapView = null;
    target.mAreaName = null;
    target.mSettingContainer = null;
    target.mCheck = null;

    // The listeners capture target, so removing them drops the views' path back to the activity.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRedraw.setOnClickListener(null);
    viewRedraw = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewNormalLocate.setOnClickListener(null);
    viewNormalLocate = null;
    viewSatelliteLocate.setOnClickListener(null);
    viewSatelliteLocate = null;
  }
}

/*
 * Wires ScoreAuditActivity to its layout. Each view is looked up by id and cast into the matching
 * activity field. The seven views handled by onViewClicked each get a click listener that forwards
 * to that single method. Those clickable views are also held here, so unbind can detach their
 * listeners and release every reference. unbind may run only once, because it clears target and
 * then throws on any later call.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;

public class ScoreAuditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private ScoreAuditActivity target;

  /**
   * Click-source views are kept only so unbind can remove their listeners later.
   */
  private View cbAllView;

  private View cbAllItemView;

  private View backView;

  private View timeContainerView;

  private View batchBackView;

  private View batchAgreeView;

  private View typeContainerView;

  @UiThread
  public ScoreAuditActivity_ViewBinding(ScoreAuditActivity target) {
    // Binding against the activity searches its window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreAuditActivity_ViewBinding(final ScoreAuditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, rather
    // than leaving the field null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'mTvTimeSelect'", TextView.class);
    target.tvTypeSelect = Utils.findRequiredViewAsType(source, R.id.tv_type_select, "field 'tvTypeSelect'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    View view;
    // The reset checkbox is both a field and a click source, so the raw view is looked up once,
    // cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onViewClicked'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    cbAllView = view;
    // The debouncing listener drops a click that comes too soon after another, then passes the
    // view to onViewClicked, whose id switch picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_all_item, "field 'mCbAllItem' and method 'onViewClicked'");
    target.mCbAllItem = Utils.castView(view, R.id.cb_all_item, "field 'mCbAllItem'", CheckBox.class);
    cbAllItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", LinearLayout.class);
    // Views bound only for clicks get no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_container, "method 'onViewClicked'");
    timeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_back, "method 'onViewClicked'");
    batchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_agree, "method 'onViewClicked'");
    batchAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_container, "method 'onViewClicked'");
    typeContainerView = view;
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
    ScoreAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    // Field references are cleared so the activity's views can no longer be reached through them
    // after unbinding.
    target.mTitle = null;
    target.mTvTimeSelect = null;
    target.tvTypeSelect = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mTvNumber = null;
    target.mCbAll = null;
    target.mCbAllItem = null;
    target.mBottomContainer = null;

    // Each listener is detached before its view reference is dropped, since the listener holds the
    // activity.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    cbAllItemView.setOnClickListener(null);
    cbAllItemView = null;
    backView.setOnClickListener(null);
    backView = null;
    timeContainerView.setOnClickListener(null);
    timeContainerView = null;
    batchBackView.setOnClickListener(null);
    batchBackView = null;
    batchAgreeView.setOnClickListener(null);
    batchAgreeView = null;
    typeContainerView.setOnClickListener(null);
    typeContainerView = null;
  }
}

/*
 * Connects ProjectComboActivity's layout to its fields and click handler through ButterKnife
 * helpers. The constructor looks up each view by id and stores it in the matching activity field.
 * It attaches debounced click listeners to five views, and each listener forwards to the single
 * target.onViewClicked, which has to tell the views apart by the clicked View. Views that only
 * take clicks are held in this object's own fields so that unbind can detach their listeners.
 * unbind may run only once; afterwards the activity's view fields are null and a second call
 * throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * 项目套餐
 */
public class ProjectComboActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private ProjectComboActivity target;

  /**
   * Clickable views kept only so that unbind can clear their listeners. back and to_buy have no
   * activity field, so these fields are their only references here.
   */
  private View subtitleView;
  private View retailComboLlView;
  private View groupComboLlView;
  private View backView;
  private View toBuyView;

  @UiThread
  public ProjectComboActivity_ViewBinding(ProjectComboActivity target) {
    // Searches the window's decor view, so every id may sit anywhere in the activity's content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectComboActivity_ViewBinding(final ProjectComboActivity target, View source) {
    this.target = target;

    // If the id is missing from source, the lookup throws IllegalStateException with the quoted
    // field name in its message. castView also throws if the view is of another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    // After a click, DebouncingOnClickListener ignores further clicks on any debounced view until
    // a re-enable posted to the main thread runs. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires the layout to declare NoScrollViewPager, or a subclass, for
    // fragment_container.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", NoScrollViewPager.class);
    target.mComboName = Utils.findRequiredViewAsType(source, R.id.combo_name, "field 'mComboName'", TextView.class);
    target.mComboMoney = Utils.findRequiredViewAsType(source, R.id.combo_money, "field 'mComboMoney'", TextView.class);
    target.mRetailComboTitle = Utils.findRequiredViewAsType(source, R.id.retail_combo_title, "field 'mRetailComboTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retail_combo_ll, "field 'mRetailComboLl' and method 'onViewClicked'");
    target.mRetailComboLl = Utils.castView(view, R.id.retail_combo_ll, "field 'mRetailComboLl'", LinearLayout.class);
    retailComboLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGroupComboTitle = Utils.findRequiredViewAsType(source, R.id.group_combo_title, "field 'mGroupComboTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_combo_ll, "field 'mGroupComboLl' and method 'onViewClicked'");
    target.mGroupComboLl = Utils.castView(view, R.id.group_combo_ll, "field 'mGroupComboLl'", LinearLayout.class);
    groupComboLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFirstYear = Utils.findRequiredViewAsType(source, R.id.first_year, "field 'mFirstYear'", TextView.class);
    // Bound for its click only: no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_buy, "method 'onViewClicked'");
    toBuyView = view;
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
    ProjectComboActivity target = this.target;
    // A second unbind fails fast here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields first, so any code that touches them after unbind gets a
    // NullPointerException rather than a detached view.
    target.mTitle = null;
    target.mSubtitle = null;
    target.mFragmentContainer = null;
    target.mComboName = null;
    target.mComboMoney = null;
    target.mRetailComboTitle = null;
    target.mRetailComboLl = null;
    target.mGroupComboTitle = null;
    target.mGroupComboLl = null;
    target.mFirstYear = null;

    // Each retained view gets a null listener before its reference is dropped, so clicks after
    // unbind no longer reach the activity.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    retailComboLlView.setOnClickListener(null);
    retailComboLlView = null;
    groupComboLlView.setOnClickListener(null);
    groupComboLlView = null;
    backView.setOnClickListener(null);
    backView = null;
    toBuyView.setOnClickListener(null);
    toBuyView = null;
  }
}

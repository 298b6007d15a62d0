/*
 * Connects a DormManageActivity to its layout. The constructor finds the title, subtitle and
 * create-button views and assigns them to the activity's fields. It sends clicks on the subtitle,
 * create button, back and introduce views to onViewClicked(View) through debouncing listeners.
 * Each clicked view is kept in its own field so unbind can remove its listener and drop the
 * reference.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class DormManageActivity_ViewBinding implements Unbinder {
  private DormManageActivity target;

  private View viewSubtitle;

  private View viewBack;

  private View viewIntroduce;

  private View viewBtnCreate;

  @UiThread
  public DormManageActivity_ViewBinding(DormManageActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DormManageActivity_ViewBinding(final DormManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The subtitle is both a bound field and a click source, so it is found once and then cast; a
    // view with this id that is not a TextView makes the cast throw.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    viewSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's switch on view id choose the action; all
        // four listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'mActionText' and method 'onViewClicked'");
    target.mActionText = Utils.castView(view, R.id.btn_create, "field 'mActionText'", TextView.class);
    viewBtnCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and introduce only take clicks and have no matching fields, so they are found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce, "method 'onViewClicked'");
    viewIntroduce = view;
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
    DormManageActivity target = this.target;
    // target is the only already-unbound check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mActionText = null;

    // Listeners are removed from the stored views before the references are dropped, so those
    // views no longer call into the activity.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewBtnCreate.setOnClickListener(null);
    viewBtnCreate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIntroduce.setOnClickListener(null);
    viewIntroduce = null;
  }
}

/*
 * Butter Knife binding for ContractManageActivity. The constructor finds each required view under
 * the given root, or the window's decor view, fills the activity's fields, and sends taps on the
 * subtitle and back views to onViewClicked through debouncing listeners. unbind clears the fields
 * and detaches both listeners, and it throws if called a second time.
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
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class ContractManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ContractManageActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewSubtitle;

  private View viewBack;

  @UiThread
  public ContractManageActivity_ViewBinding(ContractManageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractManageActivity_ViewBinding(final ContractManageActivity target, View source) {
    this.target = target;

    View view;
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNotice'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The subtitle is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    viewSubtitle = view;
    // The debouncing listener drops repeat taps until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    ContractManageActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProjectName = null;
    target.mNotice = null;
    target.mSearchView = null;
    target.mTitle = null;
    target.mSubtitle = null;

    // Detaching the listeners stops the views from holding on to the activity.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

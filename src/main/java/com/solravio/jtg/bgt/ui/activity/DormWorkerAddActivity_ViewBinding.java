/*
 * Binds DormWorkerAddActivity's title, subtitle, team label, select-all box, join button and
 * search view. The parent binding first handles the views of AbstractDormWorkerActivity. Both the
 * subtitle and the join button call onChildViewClicked, which tells them apart by view id. unbind
 * clears this class's fields and listeners first, then the parent's.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import androidx.annotation.UiThread;

public class DormWorkerAddActivity_ViewBinding extends AbstractDormWorkerActivity_ViewBinding {
  private DormWorkerAddActivity target;

  private View viewSubtitle;

  private View viewBtnJoin;

  @UiThread
  public DormWorkerAddActivity_ViewBinding(DormWorkerAddActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DormWorkerAddActivity_ViewBinding(final DormWorkerAddActivity target, View source) {
    // The parent binding runs first, so the inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view is kept as
    // viewSubtitle for unbind.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onChildViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    viewSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChildViewClicked(v);
      }
    });
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    // Same pattern for the join button: it is bound as a field and kept as viewBtnJoin to remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin' and method 'onChildViewClicked'");
    target.mBtnJoin = Utils.castView(view, R.id.btn_join, "field 'mBtnJoin'", Button.class);
    viewBtnJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChildViewClicked(v);
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    DormWorkerAddActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mTvTeam = null;
    target.mCbAll = null;
    target.mBtnJoin = null;
    target.mSearchView = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewBtnJoin.setOnClickListener(null);
    viewBtnJoin = null;

    // The parent unbinds last, reversing the order used in the constructor.
    super.unbind();
  }
}

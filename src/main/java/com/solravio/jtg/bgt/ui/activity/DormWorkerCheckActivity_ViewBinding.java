/*
 * Binds a DormWorkerCheckActivity to its layout. The constructor looks up each required view under
 * the given root and stores it in the activity's fields. Clicks on the subtitle, the auth text and
 * the delete button go to the activity's onChildViewClicked through debounced listeners. unbind
 * reverses this once: it clears the activity's fields and the three listeners, then hands over to
 * the parent binding, and a second call throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class DormWorkerCheckActivity_ViewBinding extends AbstractDormWorkerActivity_ViewBinding {
  private DormWorkerCheckActivity target;

  @UiThread
  public DormWorkerCheckActivity_ViewBinding(DormWorkerCheckActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DormWorkerCheckActivity_ViewBinding(final DormWorkerCheckActivity activity, View source) {
    // The parent binding attaches its own views before this class fills the fields declared here.
    super(activity, source);
    this.target = activity;

    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // The description string only feeds the exception that findRequiredView raises when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onChildViewClicked'");
    activity.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    // Kept in a field so unbind can detach the listener; the binding holds this reference, not the
    // activity.
    subtitleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onChildViewClicked(p0);
      }
    });
    activity.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'mTvAuth' and method 'onChildViewClicked'");
    activity.mTvAuth = Utils.castView(view, R.id.tv_auth, "field 'mTvAuth'", TextView.class);
    authView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onChildViewClicked(p0);
      }
    });
    activity.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", LinearLayout.class);
    activity.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    activity.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", SearchView.class);
    // btn_del has no activity field; only its click is bound, so deleteView is the sole reference
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onChildViewClicked'");
    deleteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onChildViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DormWorkerCheckActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call fails here
    // before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mTvTeam = null;
    target.mTvAuth = null;
    target.mBottomContainer = null;
    target.mCbAll = null;
    target.mSearchView = null;

    // Removing the listeners drops the views' links to the anonymous listeners, which capture the
    // activity.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    authView.setOnClickListener(null);
    authView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // Parent cleanup runs last, after this class has cleared its own fields.
    super.unbind();
  }

  /**
   * Views whose click listeners this binding set; assigned in the constructor and nulled in
   * unbind.
   */
  private View subtitleView;
  private View authView;
  private View deleteView;
}

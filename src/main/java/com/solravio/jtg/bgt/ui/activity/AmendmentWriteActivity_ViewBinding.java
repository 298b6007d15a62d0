/*
 * Wires AmendmentWriteActivity's views by resource id into its fields and sends clicks on the back
 * and commit views to its onViewClicked. The constructors look up every view as soon as the
 * binding is built, and each lookup throws if the view is absent or of the wrong type. unbind
 * reverses this: it nulls the activity's fields and removes both click listeners. The binding
 * keeps the two clickable views only so unbind can detach them, and it can be unbound once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.kproduce.roundcorners.RoundButton;
import com.solravio.jtg.bgt.R;

public class AmendmentWriteActivity_ViewBinding implements Unbinder {
  private AmendmentWriteActivity target;

  private View viewBack;

  private View viewCommit;

  @UiThread
  public AmendmentWriteActivity_ViewBinding(AmendmentWriteActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendmentWriteActivity_ViewBinding(final AmendmentWriteActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first so the same instance can be cast into the field and also
    // given a click listener; the description string appears in the exception message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.letter_num, "field 'mLetter'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", RoundButton.class);
    viewCommit = view;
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
    AmendmentWriteActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mName = null;
    target.mContent = null;
    target.mLetter = null;
    target.mPhoto = null;
    target.mCommit = null;

    // Listeners are removed before the references are dropped so the views no longer point back at
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}

/*
 * Binds the four annotated views of AddToBlackListActivity by id and routes clicks on back and
 * commit to its onViewClicked; unbind undoes both. Each lookup throws if the id is missing from
 * the layout or, for typed fields, if the view has a different type.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solravio.jtg.bgt.R;

public class AddToBlackListActivity_ViewBinding implements Unbinder {
  private AddToBlackListActivity target;

  private View viewBack;

  private View viewCommit;

  @UiThread
  public AddToBlackListActivity_ViewBinding(AddToBlackListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToBlackListActivity_ViewBinding(final AddToBlackListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mLetterNum = Utils.findRequiredViewAsType(source, R.id.letter_num, "field 'mLetterNum'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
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
    AddToBlackListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mLetterNum = null;
    target.mPhoto = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}

/*
 * Connects a VisitRecordActivity to its layout. The constructor stores the name and head views in
 * the activity's fields and gives the back view a debounced click listener that calls
 * onViewClicked. unbind nulls both fields and detaches the listener, and it may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class VisitRecordActivity_ViewBinding implements Unbinder {
  private VisitRecordActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public VisitRecordActivity_ViewBinding(VisitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecordActivity_ViewBinding(final VisitRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // The head view must be a CircleImageView, or the typed lookup throws.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordActivity target = this.target;
    // Fails on a repeat call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mHead = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

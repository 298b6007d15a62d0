/*
 * Generated ButterKnife binder for the name fragment. The constructor assigns etName and etIdcard
 * and gives start a debouncing listener that calls onViewClicked. unbind nulls the fields and that
 * listener, and throws if called again.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.UiThread;

public class WorkerRecByNameFragment_ViewBinding implements Unbinder {
  private WorkerRecByNameFragment target;

  private View startView;

  @UiThread
  public WorkerRecByNameFragment_ViewBinding(WorkerRecByNameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start, "method 'onViewClicked'");
    // The view is kept only so unbind can detach its listener.
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    WorkerRecByNameFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdcard = null;

    startView.setOnClickListener(null);
    startView = null;
  }
}

/*
 * Connects ModifyProjectAddrDialog to its views. The constructor assigns the input field and
 * attaches debounced click listeners to the search and confirm buttons, and both of those forward
 * to onViewClicked. unbind undoes this by clearing the field and the listeners, and it may run
 * only once per binding.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class ModifyProjectAddrDialog_ViewBinding implements Unbinder {
  private ModifyProjectAddrDialog target;

  private View searchView;
  private View confirmView;

  @UiThread
  public ModifyProjectAddrDialog_ViewBinding(ModifyProjectAddrDialog target, View source) {
    this.target = target;

    // Butterknife's findRequired* calls throw if the id is missing from the source view, and the
    // string names the field in that error.
    target.mInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    // DebouncingOnClickListener drops extra clicks that arrive while an earlier click is still
    // being handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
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
    ModifyProjectAddrDialog target = this.target;
    // target is set to null on the first unbind, so a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;

    // Removing the listeners stops the views from holding references back to the dialog after
    // unbinding.
    searchView.setOnClickListener(null);
    searchView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Binds the recycler view of ComboFragment by id, and unbind clears it again. The lookup is
 * required, so a layout without that id makes the constructor throw.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.UiThread;

public class ComboFragment_ViewBinding implements Unbinder {
  private ComboFragment target;

  @UiThread
  public ComboFragment_ViewBinding(ComboFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ComboFragment target = this.target;
    // The target serves as the "still bound" flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

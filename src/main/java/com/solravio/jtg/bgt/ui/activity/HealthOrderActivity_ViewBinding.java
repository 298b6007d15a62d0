/*
 * Extends the web activity's binding. The constructor first runs the bindings of
 * BaseWebActivity_ViewBinding, then binds the bottom TextView. unbind clears bottom before
 * delegating to super.unbind, and throws if the bindings were already cleared.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseWebActivity_ViewBinding;

import androidx.annotation.UiThread;

public class HealthOrderActivity_ViewBinding extends BaseWebActivity_ViewBinding {
  private HealthOrderActivity target;

  @UiThread
  public HealthOrderActivity_ViewBinding(HealthOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthOrderActivity_ViewBinding(HealthOrderActivity target, View source) {
    // Java requires the super call first, so the base screen's views are bound before bottom.
    super(target, source);

    this.target = target;

    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's own field is cleared before the parent clears its bindings.
    target.bottom = null;

    super.unbind();
  }
}

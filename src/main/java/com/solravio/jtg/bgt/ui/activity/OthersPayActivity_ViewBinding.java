/*
 * Connects the pay-on-behalf layout to OthersPayActivity. It stores the title, order type, order
 * amount and payment-code views on the activity. It routes clicks on the back view through a
 * debounced listener to onViewClicked. unbind clears these references and the listener, and it may
 * be called only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OthersPayActivity_ViewBinding implements Unbinder {
  private OthersPayActivity target;

  private View viewBack;

  @UiThread
  public OthersPayActivity_ViewBinding(OthersPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersPayActivity_ViewBinding(final OthersPayActivity target, View source) {
    this.target = target;

    View view;
    // Each field lookup throws if its id is absent or has the wrong type. Binding therefore fails
    // at once instead of leaving a null field that initViews or loadOrderDetail would use later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'mOrderType'", TextView.class);
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'mOrderMoney'", TextView.class);
    target.mPayCode = Utils.findRequiredViewAsType(source, R.id.pay_code, "field 'mPayCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // viewBack is kept only so that unbind can detach its listener.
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
    OthersPayActivity target = this.target;
    // Clearing target before the fields are nulled makes a repeated unbind throw "Bindings already
    // cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOrderType = null;
    target.mOrderMoney = null;
    target.mPayCode = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

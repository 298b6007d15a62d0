/*
 * Connects RechargePackagesActivity to its layout. The constructor looks up each view by ID,
 * stores it in the activity's matching field, and routes taps on reduce, increase, cur_project,
 * back and pay to onViewClicked. The five clickable views are also kept here so that unbind can
 * detach their listeners later. unbind clears the activity's fields and this object's own
 * references, and can run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class RechargePackagesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private RechargePackagesActivity target;

  /**
   * Held only so that unbind can remove the click listeners; back and pay have no activity field,
   * so these are their only references.
   */
  private View reduceView;
  private View curProjectView;
  private View increaseView;
  private View backView;
  private View payView;

  @UiThread
  public RechargePackagesActivity_ViewBinding(RechargePackagesActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargePackagesActivity_ViewBinding(final RechargePackagesActivity target, View source) {
    this.target = target;
    // The description string is what the error reports if the ID is missing from the layout or the
    // view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View reduce;
    reduce = Utils.findRequiredView(source, R.id.reduce, "field 'mReduce' and method 'onViewClicked'");
    target.mReduce = Utils.castView(reduce, R.id.reduce, "field 'mReduce'", ImageView.class);
    this.reduceView = reduce;
    // Each listener is a DebouncingOnClickListener, which drops rapid repeat taps, so a fast
    // double tap reaches onViewClicked once.
    reduce.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mRechargeText = Utils.findRequiredViewAsType(source, R.id.recharge_text, "field 'mRechargeText'", TextView.class);
    View increase;
    increase = Utils.findRequiredView(source, R.id.increase, "field 'mIncrease' and method 'onViewClicked'");
    target.mIncrease = Utils.castView(increase, R.id.increase, "field 'mIncrease'", ImageView.class);
    this.increaseView = increase;
    increase.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
    target.beforePrice = Utils.findRequiredViewAsType(source, R.id.before_price, "field 'beforePrice'", TextView.class);
    target.feePrice = Utils.findRequiredViewAsType(source, R.id.fee_price, "field 'feePrice'", TextView.class);
    target.curPackage = Utils.findRequiredViewAsType(source, R.id.cur_package, "field 'curPackage'", TextView.class);
    View cur_project;
    cur_project = Utils.findRequiredView(source, R.id.cur_project, "field 'curProject' and method 'onViewClicked'");
    target.curProject = Utils.castView(cur_project, R.id.cur_project, "field 'curProject'", TextView.class);
    this.curProjectView = cur_project;
    cur_project.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    View back;
    // back and pay need only a listener, so no activity field is written for them.
    back = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    this.backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    View pay;
    pay = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    this.payView = pay;
    pay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePackagesActivity target = this.target;
    // A second call throws here instead of failing on the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitle = null;
    target.mReduce = null;
    target.mRechargeText = null;
    target.mIncrease = null;
    target.mPayMoney = null;
    target.beforePrice = null;
    target.feePrice = null;
    target.curPackage = null;
    target.curProject = null;
    // Removing each listener drops its hold on the activity, so these views no longer call
    // onViewClicked.
    this.reduceView.setOnClickListener(null);
    this.reduceView = null;
    this.increaseView.setOnClickListener(null);
    this.increaseView = null;
    this.curProjectView.setOnClickListener(null);
    this.curProjectView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.payView.setOnClickListener(null);
    this.payView = null;
  }
}

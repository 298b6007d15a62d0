/*
 * Binds thirteen views of ResumeDetailActivity into its fields and sends clicks on back,
 * more_action, phone and action to onViewClicked. A view that is both a field and a click target
 * is looked up once, cast into its field, and also kept in a view field for unbinding. unbind
 * clears every field and detaches every listener, and a second call throws because target is
 * already null.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private ResumeDetailActivity target;

  /**
   * Each of these four view fields is kept only so unbind can remove that view's listener.
   */
  private View viewPhone;

  private View viewMoreAction;

  private View viewAction;

  private View viewBack;

  @UiThread
  public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target) {
    // Searches the whole window content through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailActivity_ViewBinding(final ResumeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both so that a
    // missing-id error reports both uses.
    view = Utils.findRequiredView(source, R.id.more_action, "field 'mMoreAction' and method 'onViewClicked'");
    target.mMoreAction = Utils.castView(view, R.id.more_action, "field 'mMoreAction'", ImageView.class);
    viewMoreAction = view;
    // The debouncing listener drops rapid repeat taps, so one double tap opens one report dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mWorkType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'mWorkType'", TextView.class);
    target.mRole = Utils.findRequiredViewAsType(source, R.id.role, "field 'mRole'", TextView.class);
    // Tapping the phone text dials the worker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBrief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'mBrief'", TextView.class);
    // Toggles the collected state through onViewClicked.
    view = Utils.findRequiredView(source, R.id.action, "field 'mAction' and method 'onViewClicked'");
    target.mAction = Utils.castView(view, R.id.action, "field 'mAction'", Button.class);
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTeamNum = Utils.findRequiredViewAsType(source, R.id.team_num, "field 'mTeamNum'", TextView.class);
    // back is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDetailActivity target = this.target;
    // A second unbind fails fast instead of touching listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMoreAction = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mSex = null;
    target.mAge = null;
    target.mAddress = null;
    target.mWorkType = null;
    target.mRole = null;
    target.mPhone = null;
    target.mBrief = null;
    target.mAction = null;
    target.mTeamNum = null;

    // After detaching, a late click cannot reach onViewClicked while the activity's view fields
    // are null.
    viewMoreAction.setOnClickListener(null);
    viewMoreAction = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Connects the layout to the activity: each view annotated in DormManageDetailActivity is looked
 * up by id and assigned to its field. The five clickable views (back, save, position, nature and
 * the subtitle) all route their clicks to onViewClicked, which branches on the view id. unbind
 * reverses this: it clears the fields and listeners and drops the target. A second call fails,
 * which shows a binding being released more than once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DormManageDetailActivity_ViewBinding implements Unbinder {
  private DormManageDetailActivity target;

  private View subtitleView;
  private View saveView;
  private View positionView;
  private View natureView;
  private View backView;

  @UiThread
  public DormManageDetailActivity_ViewBinding(DormManageDetailActivity target) {
    // Uses the window's decor view as the root, so every required id has to be found somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DormManageDetailActivity_ViewBinding(final DormManageDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView fails with the quoted field and method text when the id is missing from the
    // layout, which points to the binding that broke.
    View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    // Held so unbind can later remove this listener; the other clickable views are kept for the
    // same reason.
    subtitleView = view;
    // DebouncingOnClickListener passes each click to doClick, which forwards the clicked view to
    // onViewClicked for the id switch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'mNameTitle'", TextView.class);
    target.mNumTitle = Utils.findRequiredViewAsType(source, R.id.num_title, "field 'mNumTitle'", TextView.class);
    target.mAddressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'mAddressTitle'", TextView.class);
    target.mPositionTitle = Utils.findRequiredViewAsType(source, R.id.position_title, "field 'mPositionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'mTvPosition' and method 'onViewClicked'");
    target.mTvPosition = Utils.castView(view, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNatureTitle = Utils.findRequiredViewAsType(source, R.id.nature_title, "field 'mNatureTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nature, "field 'mTvNature' and method 'onViewClicked'");
    target.mTvNature = Utils.castView(view, R.id.tv_nature, "field 'mTvNature'", TextView.class);
    natureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field in the activity, so only its view and listener are kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    DormManageDetailActivity target = this.target;
    // A null target means unbind has already run; throwing here stops the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mEtName = null;
    target.mEtNum = null;
    target.mEtAddress = null;
    target.mBtnSave = null;
    target.mNameTitle = null;
    target.mNumTitle = null;
    target.mAddressTitle = null;
    target.mPositionTitle = null;
    target.mTvPosition = null;
    target.mNatureTitle = null;
    target.mTvNature = null;

    // Removing each listener stops a late click from reaching an activity whose fields are already
    // null.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    natureView.setOnClickListener(null);
    natureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

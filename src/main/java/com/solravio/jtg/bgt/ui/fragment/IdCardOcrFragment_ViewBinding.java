/*
 * Binds the ID-card OCR screen's layout into an IdCardOcrFragment and forwards clicks on the head
 * image and the two card-side images to its onViewClicked. The clicked view is passed along, so it
 * is the only thing that tells the three clicks apart. The constructor does every lookup at once
 * against the given root view. unbind reverses it: it clears each field and detaches the three
 * listeners. One instance binds one target, and a second unbind throws.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IdCardOcrFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks this field to detect a repeated call.
   */
  private IdCardOcrFragment target;

  private View headImgView;

  private View figureSideView;

  private View nationalSideView;

  @UiThread
  public IdCardOcrFragment_ViewBinding(final IdCardOcrFragment target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field when the id is absent from the
    // layout, so the layout must contain every id used in this constructor.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ScrollView.class);
    View view;
    // Clickable views are found once and then cast, so one View object serves both as the typed
    // fragment field and as the listener owner kept in headImgView.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    headImgView = view;
    // All three listeners call the same onViewClicked with the clicked view; the debouncing base
    // class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.figure_side, "field 'mFigureSide' and method 'onViewClicked'");
    target.mFigureSide = Utils.castView(view, R.id.figure_side, "field 'mFigureSide'", ImageView.class);
    figureSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.national_side, "field 'mNationalSide' and method 'onViewClicked'");
    target.mNationalSide = Utils.castView(view, R.id.national_side, "field 'mNationalSide'", ImageView.class);
    nationalSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and container views below are read-only bindings with no listener, so unbind only
    // has to null them.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mNation = Utils.findRequiredViewAsType(source, R.id.nation, "field 'mNation'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mIdcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'mIdcard'", TextView.class);
    target.mIdentityAuthority = Utils.findRequiredViewAsType(source, R.id.identity_authority, "field 'mIdentityAuthority'", TextView.class);
    target.mExpirationDate = Utils.findRequiredViewAsType(source, R.id.expiration_date, "field 'mExpirationDate'", TextView.class);
    target.mIdCardInfoContainer = Utils.findRequiredViewAsType(source, R.id.id_card_info_container, "field 'mIdCardInfoContainer'", FrameLayout.class);
    target.mHeadState = Utils.findRequiredViewAsType(source, R.id.head_state, "field 'mHeadState'", TextView.class);
    target.mFigureState = Utils.findRequiredViewAsType(source, R.id.figure_state, "field 'mFigureState'", TextView.class);
    target.mNationalState = Utils.findRequiredViewAsType(source, R.id.national_state, "field 'mNationalState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardOcrFragment target = this.target;
    // target is copied to a local and this.target cleared before any field is touched, so a second
    // call fails here instead of working on a fragment already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mHeadImg = null;
    target.mFigureSide = null;
    target.mNationalSide = null;
    target.mName = null;
    target.mSex = null;
    target.mNation = null;
    target.mBirthday = null;
    target.mAddress = null;
    target.mIdcard = null;
    target.mIdentityAuthority = null;
    target.mExpirationDate = null;
    target.mIdCardInfoContainer = null;
    target.mHeadState = null;
    target.mFigureState = null;
    target.mNationalState = null;

    // Listeners are removed through the saved Views because target.mHeadImg and the two side-image
    // fields were already nulled above.
    headImgView.setOnClickListener(null);
    headImgView = null;
    figureSideView.setOnClickListener(null);
    figureSideView = null;
    nationalSideView.setOnClickListener(null);
    nationalSideView = null;
  }
}

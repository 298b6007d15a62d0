/*
 * Connects an IdCardReaderFragment to its inflated layout by filling the fragment's fields for the
 * card data views and forwarding clicks from three views to its onViewClicked. Only head_img is
 * both a fragment field and a click target. select_ble and read are looked up purely to attach
 * listeners and are never stored on the fragment. Each clickable view is also kept in a private
 * field, so unbind can detach its listener after the fragment's fields are nulled. unbind may run
 * only once per instance.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IdCardReaderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private IdCardReaderFragment target;

  private View headImgView;

  private View selectBleView;

  private View readView;

  @UiThread
  public IdCardReaderFragment_ViewBinding(final IdCardReaderFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the quoted field name,
    // so the layout must match every id and type listed here.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ScrollView.class);
    target.mCurDevice = Utils.findRequiredViewAsType(source, R.id.cur_device, "field 'mCurDevice'", TextView.class);
    View view;
    // Found once and cast, so the same object becomes the fragment's mHeadImg and the saved
    // headImgView used later by unbind.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectTag = Utils.findRequiredViewAsType(source, R.id.select_tag, "field 'mSelectTag'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mEthnicity = Utils.findRequiredViewAsType(source, R.id.ethnicity, "field 'mEthnicity'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mIdcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'mIdcard'", TextView.class);
    target.mHumanFaceContainer = Utils.findRequiredViewAsType(source, R.id.human_face_container, "field 'mHumanFaceContainer'", LinearLayout.class);
    target.mPeriod = Utils.findRequiredViewAsType(source, R.id.period, "field 'mPeriod'", TextView.class);
    target.mAuthority = Utils.findRequiredViewAsType(source, R.id.authority, "field 'mAuthority'", TextView.class);
    target.mNationalContainer = Utils.findRequiredViewAsType(source, R.id.national_container, "field 'mNationalContainer'", LinearLayout.class);
    // select_ble and read have no field on the fragment; the View saved here is the only reference
    // kept, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.select_ble, "method 'onViewClicked'");
    selectBleView = view;
    // Same handler as head_img; the passed view is what distinguishes the three clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read, "method 'onViewClicked'");
    readView = view;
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
    IdCardReaderFragment target = this.target;
    // Clearing this.target before the fields makes a second unbind throw rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mCurDevice = null;
    target.mHeadImg = null;
    target.mSelectTag = null;
    target.mName = null;
    target.mSex = null;
    target.mEthnicity = null;
    target.mAvatar = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDay = null;
    target.mAddress = null;
    target.mIdcard = null;
    target.mHumanFaceContainer = null;
    target.mPeriod = null;
    target.mAuthority = null;
    target.mNationalContainer = null;

    // The saved Views are needed here because the fragment's own references were nulled just
    // above.
    headImgView.setOnClickListener(null);
    headImgView = null;
    selectBleView.setOnClickListener(null);
    selectBleView = null;
    readView.setOnClickListener(null);
    readView = null;
  }
}

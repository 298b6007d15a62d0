/*
 * Connects BlackWorkerDetailActivity's annotated fields to views in its layout, and routes clicks
 * on the head image, back and remove views to its onViewClicked. The constructor looks up each
 * view by id inside the source view and stores it on the target. unbind later nulls those fields
 * and detaches the three listeners, so the views no longer reference the activity. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.solravio.jtg.bgt.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target and the three clickable views only so that unbind can release them.
 */
public class BlackWorkerDetailActivity_ViewBinding implements Unbinder {
  private BlackWorkerDetailActivity target;

  private View headImgView;

  private View backView;

  private View removeView;

  @UiThread
  public BlackWorkerDetailActivity_ViewBinding(BlackWorkerDetailActivity target) {
    // When no source is given, the lookup runs over the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackWorkerDetailActivity_ViewBinding(final BlackWorkerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The head image is both a field and a click target. It is therefore found once as a plain
    // View, then cast for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    headImgView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'mTvIdNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'mRecordTime'", TextView.class);
    target.mRecordReason = Utils.findRequiredViewAsType(source, R.id.record_reason, "field 'mRecordReason'", TextView.class);
    target.mNinePhoto = Utils.findRequiredViewAsType(source, R.id.nine_photo, "field 'mNinePhoto'", BGANinePhotoLayout.class);
    // Back and remove are click targets only, with no field, so only the View itself is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "method 'onViewClicked'");
    removeView = view;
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
    BlackWorkerDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mHeadImg = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvIdNum = null;
    target.mTvAddress = null;
    target.mRecordTime = null;
    target.mRecordReason = null;
    target.mNinePhoto = null;

    // Each anonymous listener holds the activity, so clearing the listeners removes the views'
    // path back to it.
    headImgView.setOnClickListener(null);
    headImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}

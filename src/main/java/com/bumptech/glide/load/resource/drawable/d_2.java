/*
 * Wraps any non-null Drawable as a cache resource. It estimates the memory size from the intrinsic
 * dimensions and treats recycling as a no-op.
 */
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import j.o0_2;
import j.q0_2;

final class d_2 extends b_2<Drawable> {

  private d_2(Drawable drawable) {
    super(drawable);
  }

  /**
   * Returns null for a null drawable, so callers get "no resource" rather than an exception from
   * the base constructor's null check.
   */
  @q0_2
  static Resource<Drawable> e(@q0_2 Drawable drawable) {
    return drawable != null ? new d_2(drawable) : null;
  }

  /**
   * Reports the runtime class of the wrapped drawable, not just Drawable.
   */
  @o0_2
  @Override
  @SuppressWarnings("unchecked")
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) a.getClass();
  }

  /**
   * For example, a 10 by 20 drawable gives 4 * 10 * 20 = 800. A zero or negative product, such as
   * from a missing intrinsic dimension, is clamped to 1.
   */
  @Override
  public int getSize() {
    // 4 bytes for a color per pixel.
    return Math.max(1,
        4 * a.getIntrinsicWidth() * a.getIntrinsicHeight());
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}

/*
 * Decodes a Drawable into a cacheable resource by wrapping it unchanged. It accepts every source
 * regardless of options.
 */
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import j.o0_2;
import j.q0_2;

/**
 * Decodes {@link Drawable Drawables}.
 */
public class f_2 implements ResourceDecoder<Drawable, Drawable> {

  @Override
  public boolean handles(@o0_2 Drawable source, @o0_2 Options options) {
    // Unconditionally true, so this decoder never declines a Drawable source.
    return true;
  }

  @q0_2
  @Override
  public Resource<Drawable> decode(@o0_2 Drawable source, int width, int height,
      @o0_2 Options options) {
    // Width, height and options are ignored. A null source yields null.
    return d_2.e(source);
  }
}

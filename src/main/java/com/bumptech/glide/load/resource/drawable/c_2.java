/*
 * Supplies Drawable transition options for a displayed resource. Each static factory creates a
 * fresh instance and calls the matching instance method. The instance methods form one chain: h
 * and j build a cross-fade builder, k builds it into a factory, and l passes that factory to the
 * inherited transition setter. Every method returns the options object, so calls can be chained.
 * The last transition applied is the one that takes effect.
 */
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;

import j.o0_2;

/**
 * Provides all common and {@link android.graphics.drawable.Drawable} specific options to apply to a
 * {@link com.bumptech.glide.load.engine.Resource} before it is displayed and the {@link
 * Drawable} represented by that resource is transitioned in.
 */
@SuppressWarnings({"unused", "unchecked", "WeakerAccess"})
public final class c_2
    extends TransitionOptions<c_2, Drawable> {
  // Starts from a new instance with a caller-supplied transition factory instead of a cross-fade.
  @o0_2
  public static c_2 m(@o0_2 TransitionFactory<Drawable> factory) {
    return new c_2().transition(factory);
  }

  // Starts from a new instance with a cross-fade that uses the builder's default settings.
  @o0_2
  public static c_2 n() {
    return new c_2().h();
  }

  // Starts from a new instance with a cross-fade lasting durationMillis, for example 300 for a 300
  // ms fade.
  @o0_2
  public static c_2 o(int durationMillis) {
    return new c_2().j(durationMillis);
  }

  @o0_2
  public static c_2 p(@o0_2 com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder factory) {
    return new c_2().k(factory);
  }

  @o0_2
  public static c_2 q(@o0_2 com.bumptech.glide.request.transition.DrawableCrossFadeFactory options) {
    return new c_2().l(options);
  }

  // Uses the no-argument builder, so its default duration applies.
  @o0_2
  public c_2 h() {
    return k(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder());
  }

  @o0_2
  public c_2 j(int duration) {
    return k(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(duration));
  }

  // Builds the builder once, at call time, so later changes to the builder have no effect on these
  // options.
  @o0_2
  public c_2 k(@o0_2 com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder factory) {
    return l(factory.build());
  }

  @o0_2
  public c_2 l(@o0_2 com.bumptech.glide.request.transition.DrawableCrossFadeFactory transition) {
    return transition(transition);
  }
}

package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import j.o0_2;

/**
 * A {@link com.bumptech.glide.load.engine.Resource} that wraps a subclass of {@link
 * Drawable}.
 *
 * <p>{@link #get()} returns a new Drawable from the wrapped drawable's {@link
 * Drawable.ConstantState}, or the wrapped drawable itself if that state is {@code null}.
 *
 * @param <T> The type of {@link Drawable} wrapped by this resource.
 */
public abstract class b_2<T extends Drawable> implements Resource<T>, Initializable {
  /**
   * Never null, because the constructor checks it.
   */
  protected final T a;

  public b_2(T drawable) {
    this.a = Preconditions.checkNotNull(drawable);
  }

  @Override
  public void initialize() {
    // Only bitmap-backed drawables are prepared ahead of drawing. Other drawable types are left
    // alone.
    if (a instanceof BitmapDrawable) {
      ((BitmapDrawable) a).getBitmap().prepareToDraw();
    } else if (a instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
      ((com.bumptech.glide.load.resource.gif.GifDrawable) a)
          .getFirstFrame()
          .prepareToDraw();
    }
  }

  /**
   * Returns a new {@link android.graphics.drawable.Drawable} from the wrapped drawable's constant
   * state, or the wrapped drawable itself if it has none.
   */
  @o0_2
  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    Drawable.ConstantState constantState = a.getConstantState();
    // Without a constant state no copy can be made, so every caller shares the wrapped instance.
    if (constantState == null) {
      return a;
    } else {
      // Each call returns a new drawable, so one caller's changes to bounds or alpha don't reach
      // another.
      return (T) constantState.newDrawable();
    }
  }
}

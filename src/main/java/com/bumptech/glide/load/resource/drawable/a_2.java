package com.bumptech.glide.load.resource.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import j.q0_2;
import j.v_2;

/** Loads drawables in a safe but complicated way. */
public final class a_2 {

  /**
   * Cleared the first time the themed loading path throws NoClassDefFoundError. Every later call
   * then skips straight to framework loading. Volatile so other threads see the change.
   */
  private static volatile boolean a = true;

  /**
   * Loads the given resource id into a Drawable using the given theme, falling back to using
   * context if the theme doesn't exist, then falling back to using the resources directly.
   *
   * <p>See {@link androidx.core.content.ContextCompat#getDrawable(Context, int)} and {@link
   * androidx.core.content.res.ResourcesCompat#getDrawable(android.content.res.Resources,
   * int, android.content.res.Resources.Theme)}
   */
  public static Drawable a(
      Context context, @v_2 int resourceId, @q0_2 Resources.Theme theme) {
    return c(context, context, resourceId, theme);
  }

  // Loads without an explicit theme; the original context's theme is used for the framework
  // fallback.
  public static Drawable b(
      Context context, Context originalContext, @v_2 int resourceId) {
    return c(context, originalContext, resourceId, /*theme=*/ null);
  }

  private static Drawable c(
      Context applicationContext,
      Context originalContext,
      @v_2 int resourceId,
      @q0_2 Resources.Theme theme) {
    try {
      if (a) {
        return e(originalContext, resourceId, theme);
      }
    } catch (NoClassDefFoundError e) {
      a = false;
    } catch (
        @SuppressWarnings("deprecation")
        Resources.NotFoundException e) {
      // Fall through to framework loading.
    } catch (IllegalStateException e) {
      // Only rethrow when both contexts belong to the same package.
      if (applicationContext.getPackageName().equals(originalContext.getPackageName())) {
        throw e;
      } else {
        return androidx.core.content.ContextCompat.getDrawable(originalContext, resourceId);
      }
    }

    // Without an explicit theme, the framework fallback uses the original context's theme.
    if (theme == null) {
      theme = originalContext.getTheme();
    }
    return d(originalContext, resourceId, theme);
  }

  private static Drawable d(
      Context context, @v_2 int resourceId, @q0_2 Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), resourceId, theme);
  }

  private static Drawable e(
      Context context, @v_2 int resourceId, @q0_2 Resources.Theme theme) {
    // A null theme means the context is used as is. Otherwise it is wrapped so the given theme
    // applies.
    Context contextToUse = theme == null ? context : new ContextThemeWrapper(context, theme);
    return m.a_2.b(contextToUse, resourceId);
  }

  private a_2() {}
}

/*
 * Shared animation interpolator instances, so callers do not need to build their own.
 */
package ui;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 常用的 {@link Interpolator} 实例
 */
public class Interpolators {

    /**
     * Material standard curve: it speeds up quickly, then eases into the end.
     */
    public static final Interpolator FAST_OUT_SLOW_IN = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    public static final Interpolator FAST_OUT_LINEAR_IN = new androidx.interpolator.view.animation.FastOutLinearInInterpolator();

    public static final Interpolator LINEAR_OUT_SLOW_IN =
            new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
    /**
     * Uses the default factor, so the rate slows steadily toward the end.
     */
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    public static final Interpolator LINEAR = new LinearInterpolator();
}

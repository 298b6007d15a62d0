/*
 * A spinner of 12 spokes around the view centre, each more opaque than the last. A ValueAnimator
 * turns it in 30° steps; its integer value 0–11 is the rotation index. The animator starts on
 * attach or when shown, and is cancelled and discarded on detach or when hidden, so each restart
 * builds a new one. The view always measures as size × size.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import androidx.annotation.NonNull;

/**
 * 加载
 */
public class LoadingView extends View {
    private static final int DOT_COUNT = 12;
    /**
     * Equals 360 / DOT_COUNT, so the spokes close the full circle.
     */
    private static final int ANGLE_STEP = 30;
    private int color;
    private int size;
    private int rotation = 0;
    private Paint paint;
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            rotation = (Integer) animation.getAnimatedValue();
            invalidate();
        }
    };

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, int size, int color) {
        super(context);
        this.size = size;
        this.color = color;
        initPaint();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView);
        size = typedArray.getDimensionPixelSize(R.styleable.LoadingView_loading_size,
                QMUIDisplayHelper.dp2px(context, 32));
        color = typedArray.getInt(R.styleable.LoadingView_loading_color, Color.WHITE);
        typedArray.recycle();
        initPaint();
    }

    private void drawSpokes(Canvas canvas, int angle) {

        // Both lengths scale with size: size 96 gives spokes 8 px wide and 16 px long.
        int strokeWidth = size / DOT_COUNT;
        int lineLength = size / 6;

        paint.setStrokeWidth(strokeWidth);

        // Rotates about the centre first, then moves the origin there so later rotations pivot on
        // it.
        canvas.rotate(angle, size / 2, size / 2);
        canvas.translate(size / 2, size / 2);

        // 每根辐条依次加深透明度
        for (int i = 0; i < DOT_COUNT; i++) {
            // Rotations accumulate, so spoke i sits at (i + 1) × 30° plus the base angle.
            canvas.rotate(ANGLE_STEP);
            // Alpha rises from 21 on the first spoke to 255 on the twelfth.
            paint.setAlpha((int) ((i + 1) * 255f / DOT_COUNT));
            // Moves out to the rim minus half a stroke so the round cap stays inside the view,
            // draws inward, then returns to the centre.
            canvas.translate(0, -size / 2 + strokeWidth / 2);
            canvas.drawLine(0, 0, 0, lineLength, paint);
            canvas.translate(0, size / 2 - strokeWidth / 2);
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        if (animator == null) {
            // A linear 600 ms sweep over 12 steps that repeats forever, about 50 ms per step.
            animator = ValueAnimator.ofInt(0, DOT_COUNT - 1);
            animator.addUpdateListener(updateListener);
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.removeUpdateListener(updateListener);
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer isolates the rotate and translate calls, and restoreToCount undoes them all.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawSpokes(canvas, rotation * ANGLE_STEP);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so match_parent has no effect.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any value other than VISIBLE, INVISIBLE or GONE alike, stops the animator.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void setSize(int size) {
        // Spoke sizes are recomputed on every draw, so only a new measure is needed.
        this.size = size;
        requestLayout();
    }
}

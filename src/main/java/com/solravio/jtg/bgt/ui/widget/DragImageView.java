/*
 * An image view that the user drags around inside its parent and that slides to the nearer left or
 * right edge on release. onTouchEvent tracks raw screen coordinates across events. ACTION_DOWN
 * records the start point and the parent's size, ACTION_MOVE shifts the view by the finger delta
 * clamped to the parent, and ACTION_UP animates x to 0 or to the right edge. isDragging and
 * isAtEdge decide when an event is also handed to the base ImageView handling, so a tap on a
 * resting, edge-snapped view reaches it.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DragImageView extends AppCompatImageView {

    private static final String TAG = "DragImageView";

    // 各个触摸事件的操作记录
    private int lastTouchX;
    /**
     * These are screen coordinates from the previous event. They don't depend on where the view
     * currently sits, so their difference is exactly the finger's movement.
     */
    private int lastTouchY;
    private boolean isDragging;

    // 父容器的宽高
    private int parentWidth;
    /**
     * Captured on ACTION_DOWN and used both to clamp moves and to pick the snap side; both stay 0
     * until a down event arrives with a parent.
     */
    private int parentHeight;

    public DragImageView(@NonNull Context context) {
        this(context, null);
    }

    public DragImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x_ = (int) event.getRawX();
        int y_ = (int) event.getRawY();

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDragging = false;
                // Stops the parent from intercepting the rest of the gesture, for example a
                // scrolling container taking the move events.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = x_;
                lastTouchY = y_;
                if (getParent() != null){
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:  //用新的触摸点的位置减去旧的触摸点的位置得到偏移量，然后应用到view上面去就可以了
                // Without a measured parent there is nothing to clamp against, so the move is
                // ignored.
                if (parentHeight <= 0 || parentWidth == 0) {
                    isDragging = false;
                    break;
                }


                int offsetX = x_ - this.lastTouchX;
                int offsetY = y_ - this.lastTouchY;

                // The distance is truncated to int, but any nonzero integer offset still gives at
                // least 1 (offsets 1,1 give 1.41, so 1), so every real movement counts as a drag.
                int distance = (int) Math.sqrt(offsetX * offsetX + offsetY * offsetY);

                if (distance == 0) {//没有拖动
                    isDragging = false;
                } else {
                    isDragging = true;
                    float offsetXX = (float) offsetX;
                    float offsetYY = (float) offsetY;

                    float newX = getX() + offsetXX;
                    float newY = getY() + offsetYY;
                    // Clamping keeps the view fully inside the parent: with parentWidth 1080 and a
                    // 200 px wide view, newX is limited to 0..880.
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > parentWidth - getWidth()) {
                        newX = parentWidth - getWidth();
                    }
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY + getHeight() > parentHeight) {
                        newY = parentHeight - getHeight();
                    }
                    setX(newX);
                    setY(newY);

                    // The reference point advances only after a move is applied, so the next delta
                    // is measured from there.
                    lastTouchX = x_;
                    lastTouchY = y_;

                    Log.i("aa", "isDrag=" + isDragging + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                }
                break;

            case MotionEvent.ACTION_UP://抬起时吸附到左右边缘

                // A view resting exactly at an edge without having been dragged is treated as a
                // tap and given to the base class.
                if (isAtEdge()) {
                    return super.onTouchEvent(event);
                }
                setPressed(false);
                // The side is picked by the finger's screen x against half the parent width: with
                // parentWidth 1080, releasing at x = 600 snaps right, moving by the distance left
                // to parentWidth - width.
                if (x_ >= parentWidth / 2) {
                    //靠右吸附
                    animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() - getX()).start();
                } else {
                    //靠左吸附
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                    // Both snaps last 500 ms with deceleration; the left one animates the x
                    // property from its current value to 0.
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(500);
                    animator.start();
                }
                break;

        }
        // After any action, an undragged view at an edge lets the base class process the event.
        // The event is consumed unless that handling declines it.
        if (isAtEdge() && !super.onTouchEvent(event)) {//当触碰到边界的时候
            return false;
        }
        return true;
    }


    /**
     * 未拖动且X在左右边界的时候
     *
     * @return true的时候说明到边界了
     */
    private boolean isAtEdge() {
        // The exact float comparison matches after clamping or after a snap animation ends exactly
        // on 0 or parentWidth - width.
        return !isDragging &&
                ((getX() == 0)
                        || getX() == (parentWidth - getWidth()));
    }
}

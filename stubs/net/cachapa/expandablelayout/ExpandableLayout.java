// Stand-in for ExpandableLayout (net.cachapa.expandablelayout.ExpandableLayout).
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame whose height opens from 0 to its content's height (el_expanded, el_duration). */
public class ExpandableLayout extends FrameLayout {

    private float expansion;
    private int duration = 300;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int expandedId = context.getResources().getIdentifier("el_expanded", "attr", context.getPackageName());
        int durationId = context.getResources().getIdentifier("el_duration", "attr", context.getPackageName());
        if (attrs != null && expandedId != 0 && durationId != 0) {
            int[] ids = expandedId < durationId ? new int[]{expandedId, durationId} : new int[]{durationId, expandedId};
            TypedArray a = context.obtainStyledAttributes(attrs, ids);
            int e = ids[0] == expandedId ? 0 : 1;
            expanded = a.getBoolean(e, false);
            expansion = expanded ? 1f : 0f;
            duration = a.getInt(1 - e, duration);
            a.recycle();
        }
    }

    /** The state asked for last (also while the animation runs). */
    public boolean isExpanded() {
        return expanded;
    }

    private boolean expanded;

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        setExpanded(!isExpanded(), animate);
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.start();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getExpansion() {
        return expansion;
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(expansion == 0 ? GONE : VISIBLE);
    }
}

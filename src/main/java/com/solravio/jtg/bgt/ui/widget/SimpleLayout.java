/*
 * A minimal ViewGroup that places every child at its top-left corner, offset by padding and by the
 * child's own left and top margins, so children overlap. onMeasure sizes the group to the largest
 * child plus margins and padding. onLayout then places children using the sizes from that measure
 * pass. The layout-params overrides make sure every child holds MarginLayoutParams, which both
 * passes cast to without checking.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

public class SimpleLayout extends ViewGroup {

    public SimpleLayout(Context context) {
        super(context);
    }

    public SimpleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SimpleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Only the left and top margins affect placement. For example, a left padding of 8 and
            // a leftMargin of 4 put the child's left edge at 12.
            int cL = getPaddingLeft() + lp.leftMargin;
            int cT = getPaddingTop() + lp.topMargin;
            int cR = cL + child.getMeasuredWidth();
            int cB = cT + child.getMeasuredHeight();

            child.layout(cL, cT, cR, cB);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Passing 0 as used width and used height lets each child take the whole parent
                // space, because children are stacked rather than sharing room.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                // This gathers MEASURED_STATE_TOO_SMALL flags from the children so that
                // resolveSizeAndState can report that the content did not fit.
                childState = View.combineMeasuredStates(childState, child.getMeasuredState());
            }
        }

        // Example: a child 100 wide and another 60 wide with a 10-px left margin give max(100, 70)
        // = 100; adding 8 + 8 of padding gives 116.
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();

        // The suggested minimum, from the background or the minimum size attributes, wins when it
        // is larger.
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());

        // The height state is shifted into the height bit range, which is what resolveSizeAndState
        // expects for the vertical axis.
        setMeasuredDimension(View.resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                View.resolveSizeAndState(maxHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without layout params fill the parent.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other types makes addView convert them through
        // generateLayoutParams(LayoutParams), so the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}

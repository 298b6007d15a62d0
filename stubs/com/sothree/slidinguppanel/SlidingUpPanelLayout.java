// Stand-in for AndroidSlidingUpPanel 3.4 (com.sothree.slidinguppanel.SlidingUpPanelLayout).
package com.sothree.slidinguppanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Two children: the main content and a panel that slides up over it. Collapsed, the panel shows
 * its top panelHeight pixels (umanoPanelHeight) at the bottom; dragged or set to EXPANDED it
 * covers the layout. Listeners hear the slide offset (0 collapsed, 1 expanded) and state changes.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final ViewDragHelper dragHelper;
    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private int panelHeight;
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset;
    private boolean touchEnabled = true;
    private boolean firstLayout = true;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (68 * getResources().getDisplayMetrics().density);
        int id = context.getResources().getIdentifier("umanoPanelHeight", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            panelHeight = a.getDimensionPixelSize(0, panelHeight);
            a.recycle();
        }
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback());
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        listeners.remove(listener);
    }

    /** Whether the panel can be dragged. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled && panel() != null;
    }

    public PanelState getPanelState() {
        return state;
    }

    /** Slides the panel to the state (ANCHORED counts as half way). */
    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        View panel = panel();
        if (panel == null || firstLayout) {
            setState(newState);
            slideOffset = offsetOf(newState);
            requestLayout();
            return;
        }
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(offsetOf(newState)))) {
            pendingState = newState;
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            setState(newState);
        }
    }

    private PanelState pendingState;

    private static float offsetOf(PanelState s) {
        switch (s) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return 0.5f;
            case HIDDEN:
                return -1f;
            default:
                return 0f;
        }
    }

    private int collapsedTop() {
        return getMeasuredHeight() - getPaddingBottom() - panelHeight;
    }

    private int expandedTop() {
        View panel = panel();
        return getMeasuredHeight() - getPaddingBottom() - (panel == null ? 0 : panel.getMeasuredHeight());
    }

    private int topFor(float offset) {
        if (offset < 0) {
            return getMeasuredHeight() - getPaddingBottom();
        }
        return (int) (collapsedTop() - offset * (collapsedTop() - expandedTop()));
    }

    private float offsetFor(int top) {
        int range = collapsedTop() - expandedTop();
        return range <= 0 ? 0 : (float) (collapsedTop() - top) / range;
    }

    private void setState(PanelState newState) {
        if (state == newState) {
            return;
        }
        PanelState old = state;
        state = newState;
        for (PanelSlideListener l : listeners) {
            l.onPanelStateChanged(panel(), old, newState);
        }
    }

    private void onPanelDragged(int top) {
        slideOffset = offsetFor(top);
        for (PanelSlideListener l : listeners) {
            l.onPanelSlide(panel(), slideOffset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = i == 0 ? innerHeight - panelHeight : innerHeight;
            LayoutParams lp = child.getLayoutParams();
            int heightSpec = lp.height == LayoutParams.WRAP_CONTENT && i > 0
                    ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST)
                    : lp.height >= 0 ? MeasureSpec.makeMeasureSpec(Math.min(lp.height, childHeight), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
        View panel = panel();
        if (panel != null) {
            int panelTop = topFor(state == PanelState.DRAGGING ? slideOffset : offsetOf(state));
            panel.layout(left, panelTop, left + panel.getMeasuredWidth(), panelTop + panel.getMeasuredHeight());
        }
        firstLayout = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isTouchEnabled()) {
            dragHelper.cancel();
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isTouchEnabled()) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return touchEnabled && child == panel();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return Math.max(expandedTop(), Math.min(collapsedTop(), top));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return Math.max(0, collapsedTop() - expandedTop());
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            pendingState = null;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            onPanelDragged(top);
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            float offset = offsetFor(releasedChild.getTop());
            boolean expand = yvel < 0 || (yvel == 0 && offset > 0.5f);
            pendingState = expand ? PanelState.EXPANDED : PanelState.COLLAPSED;
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(expand ? 1f : 0f));
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setState(PanelState.DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE) {
                View panel = panel();
                if (pendingState != null) {
                    PanelState target = pendingState;
                    pendingState = null;
                    setState(target);
                } else if (panel != null) {
                    float offset = offsetFor(panel.getTop());
                    setState(offset >= 1f ? PanelState.EXPANDED : offset <= 0f ? PanelState.COLLAPSED : PanelState.ANCHORED);
                }
                slideOffset = offsetOf(state);
            }
        }
    }
}

package ui.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import j.d0_2;
import j.o0_2;

public final class ExpandableHelper {
    @o0_2
    private final View view;
    private boolean expanded = false;
    @d0_2
    private int expandedComponentIdHint = 0;

    /**
     * The Expandable must also be a View, or this cast throws ClassCastException.
     */
    public ExpandableHelper(Expandable expandable) {
        view = (View) expandable;
    }

    /**
     * Does nothing unless the direct parent is a CoordinatorLayout.
     */
    private void attachToCoordinator() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).j(view);
        }
    }

    @d0_2
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void restoreState(@o0_2 Bundle state) {
        // If a key is missing, the state falls back to collapsed with hint 0.
        expanded = state.getBoolean("expanded", false);
        expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
        // A state restored as collapsed skips the coordinator call.
        if (expanded) {
            attachToCoordinator();
        }
    }

    @o0_2
    public Bundle saveState() {
        Bundle result = new Bundle();
        // These key names must match the ones read in restoreState.
        result.putBoolean("expanded", expanded);
        result.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return result;
    }

    public boolean setExpanded(boolean expanded) {
        // A repeated value returns false and skips the coordinator call. Both expanding and
        // collapsing trigger it.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            attachToCoordinator();
            return true;
        }
        return false;
    }

    public void setExpandedComponentIdHint(@d0_2 int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

}

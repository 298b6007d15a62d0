/*
 * Tracks an expanded flag and an id hint for a view, and saves and restores both through a Bundle.
 * Whenever the flag changes, it notifies a CoordinatorLayout parent so that the parent's dependent
 * views can react. On restore, it notifies only when the restored flag is true.
 */
package ui.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ExpandableHelper {
    @NonNull
    private final View view;
    private boolean expanded = false;
    @IdRes
    private int expandedComponentIdHint = 0;

    public ExpandableHelper(Expandable expandable) {
        // Throws ClassCastException if the implementer is not a View.
        view = (View) expandable;
    }

    private void attachToCoordinator() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void restoreState(@NonNull Bundle state) {
        // Missing keys default to collapsed and hint 0, and the keys must match those written by
        // saveState.
        expanded = state.getBoolean("expanded", false);
        expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
        // A restored false state does not notify, unlike setExpanded(false).
        if (expanded) {
            attachToCoordinator();
        }
    }

    @NonNull
    public Bundle saveState() {
        Bundle result = new Bundle();
        result.putBoolean("expanded", expanded);
        result.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return result;
    }

    public boolean setExpanded(boolean expanded) {
        // An equal value returns false with no dispatch, so only real changes notify.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            attachToCoordinator();
            return true;
        }
        return false;
    }

    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

}

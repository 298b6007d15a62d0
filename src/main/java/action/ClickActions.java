package action;

import android.view.View;

/**
 * Shared implementation of ClickAction.
 */
public final class ClickActions {

    private ClickActions() {
    }

    public static void setOnClickListener(ClickAction action, int... ids) {
        setOnClickListener(action, action, ids);
    }

    public static void setOnClickListener(ClickAction action, View.OnClickListener l, int... ids) {
        for (int id : ids) {
            View view = action.findViewById(id);
            if (view != null) {
                view.setOnClickListener(l);
            }
        }
    }

    public static void setOnClickListener(ClickAction action, View... views) {
        setOnClickListener(action, action, views);
    }

    public static void setOnClickListener(ClickAction action, View.OnClickListener l, View... views) {
        for (View view : views) {
            view.setOnClickListener(l);
        }
    }

    /** Default click handling: nothing; screens override onClick. */
    public static void onClick(ClickAction action, View v) {
    }
}

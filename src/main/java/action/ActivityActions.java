package action;

import android.content.Intent;

/**
 * Shared implementation of ActivityAction.
 */
public final class ActivityActions {

    private ActivityActions() {
    }

    public static void startActivity(ActivityAction action, Class clazz) {
        action.startActivity(new Intent(action.getContext(), clazz));
    }
}

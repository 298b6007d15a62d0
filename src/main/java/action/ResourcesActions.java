package action;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;

/**
 * Shared implementation of ResourcesAction.
 */
public final class ResourcesActions {

    private ResourcesActions() {
    }

    public static int getColor(ResourcesAction action, int resId) {
        return ContextCompat.getColor(action.getContext(), resId);
    }

    public static Drawable getDrawable(ResourcesAction action, int resId) {
        return ContextCompat.getDrawable(action.getContext(), resId);
    }

    @SuppressWarnings("unchecked")
    public static Object getSystemService(ResourcesAction action, Class clazz) {
        return ContextCompat.getSystemService(action.getContext(), clazz);
    }
}

package action;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resource look-ups for a screen.
 */
public interface ResourcesAction {

    Context getContext();

    int getColor(int resId);

    Drawable getDrawable(int resId);

    Object getSystemService(Class clazz);
}

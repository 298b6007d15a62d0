package action;

import android.content.Context;
import android.content.Intent;

/**
 * Starting screens from a screen.
 */
public interface ActivityAction {

    Context getContext();

    void startActivity(Intent intent);

    void startActivity(Class clazz);
}

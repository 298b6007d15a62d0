package global;

import android.content.Context;

/**
 * Holds the application context for code that is not handed one.
 */
public final class GlobalContext {

    private static final GlobalContext INSTANCE = new GlobalContext();

    private volatile Context context;

    private GlobalContext() {
    }

    public static GlobalContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}

package tid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Terminal ids per supplier, kept in shared preferences.
 */
public final class TidStore {

    private static TidStore instance;

    private final SharedPreferences prefs;

    private TidStore(Context context) {
        this.prefs = context.getSharedPreferences("tid_store", Context.MODE_PRIVATE);
    }

    public static synchronized TidStore getInstance(Context context) {
        if (instance == null) {
            instance = new TidStore(context);
        }
        return instance;
    }

    public void save(String supplier, String tid) {
        prefs.edit().putString(supplier, tid).apply();
    }

    public String get(String supplier) {
        return prefs.getString(supplier, null);
    }
}

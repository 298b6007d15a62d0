/*
 * Holds the search intent action name and the key of its query extra. The private constructor
 * blocks instances.
 */
package app.actions;

import androidx.annotation.NonNull;

public class SearchActions {
    @NonNull
    public static final String ACTION_SEARCH = "com.google.android.gms.actions.SEARCH_ACTION";
    @NonNull
    public static final String EXTRA_QUERY = "query";

    private SearchActions() {
    }
}

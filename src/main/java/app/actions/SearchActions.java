package app.actions;

import j.o0_2;

public class SearchActions {
    @o0_2
    public static final String ACTION_SEARCH = "com.google.android.gms.actions.SEARCH_ACTION";
    /**
     * Unlike the action, this extra key is a bare string without a package prefix.
     */
    @o0_2
    public static final String EXTRA_QUERY = "query";

    private SearchActions() {
    }
}

package app.actions;

import j.o0_2;

public class TaxiActions {
    /**
     * Matched as an exact intent action string. The private constructor blocks instances.
     */
    @o0_2
    public static final String ACTION_RESERVE_TAXI_RESERVATION = "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";

    private TaxiActions() {
    }
}

/*
 * Holds a single intent action name for reserving a taxi. The private constructor blocks
 * instances.
 */
package app.actions;

import androidx.annotation.NonNull;

public class TaxiActions {
    @NonNull
    public static final String ACTION_RESERVE_TAXI_RESERVATION = "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";

    private TaxiActions() {
    }
}

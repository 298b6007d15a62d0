package com.newland.me.c.c.emv;

import android.content.Context;

/**
 * Asks the user for kernel input (PIN, amount, choices) when the transfer's listener does not.
 */
public class IoHelper {

    private final Context context;

    IoHelper(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }
}

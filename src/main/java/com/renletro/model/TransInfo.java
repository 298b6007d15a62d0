package com.renletro.model;

import android.content.Intent;

/**
 * The parameters of a bank-card transaction, read from the caller's Intent extras.
 */
public class TransInfo {

    private final long amount;
    private final int findCardTimeout;
    private final boolean supportQpboc;
    private final boolean supportEc;
    private final boolean specifiedAccountLoad;
    private final boolean nonSpecifiedAccountLoad;

    public TransInfo(Intent data) {
        amount = data.getLongExtra("amount", 0L);
        findCardTimeout = data.getIntExtra("findCardTimeout", 60);
        supportQpboc = data.getBooleanExtra("supportQpboc", true);
        supportEc = data.getBooleanExtra("supportEc", false);
        specifiedAccountLoad = data.getBooleanExtra("specifiedAccountLoad", false);
        nonSpecifiedAccountLoad = data.getBooleanExtra("nonSpecifiedAccountLoad", false);
    }

    public long getAmount() {
        return amount;
    }

    public int getFindCardTimeout() {
        return findCardTimeout;
    }

    public boolean isSupportQpboc() {
        return supportQpboc;
    }

    public boolean isSupportEc() {
        return supportEc;
    }

    public boolean isSpecifiedAccountLoad() {
        return specifiedAccountLoad;
    }

    public boolean isNonSpecifiedAccountLoad() {
        return nonSpecifiedAccountLoad;
    }
}

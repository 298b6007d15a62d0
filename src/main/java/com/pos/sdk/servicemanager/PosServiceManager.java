package com.pos.sdk.servicemanager;

import pos.PosConstants;

/**
 * Process-wide view of the POS service features that the SDK managers consult.
 */
public class PosServiceManager {
    private static final PosServiceManager instance = new PosServiceManager();

    private PosServiceManager() {
    }

    public static PosServiceManager getInstance() {
        return instance;
    }

    /**
     * From the ro.pos.spt_multi_listeners property: when false, a manager keeps only its latest
     * listener.
     */
    public boolean allowsMultipleListeners() {
        return PosConstants.SUPPORT_MULTI_LISTENERS;
    }
}

package com.dralero.dev.rfcard;

import android.nfc.Tag;

/**
 * Delivers a detected card to the application listener on the manager's handler thread.
 */
class StateChangeRunnable implements Runnable {
    final RfCardCallbackAdapter adapter;
    private final int type;
    private final Tag tag;

    StateChangeRunnable(RfCardCallbackAdapter adapter, int type, Tag tag) {
        this.adapter = adapter;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        adapter.listener.onCardDetected(type, tag);
    }
}

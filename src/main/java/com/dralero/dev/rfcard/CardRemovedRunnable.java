package com.dralero.dev.rfcard;

/**
 * Delivers a card removal to the application listener on the manager's handler thread.
 */
class CardRemovedRunnable implements Runnable {
    final RfCardCallbackAdapter adapter;

    CardRemovedRunnable(RfCardCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.listener.onCardRemoved();
    }
}

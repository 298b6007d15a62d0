package com.pos.sdk.card;

/**
 * Wrapper class that implements the PosCardCallback interface by passing
 * the call to the card manager.
 */
class CardEventForwarder extends PosCardCallbackStub {
    /**
     * Events are posted through this manager's handler.
     */
    final CardManager manager;

    CardEventForwarder(CardManager manager) {
        this.manager = manager;
    }

    // Message 1: info event
    @Override
    public void onInfo(int event, int flags) {
        if (this.manager.handler != null) {
            // Posting returns the binder thread at once; listeners run later on the handler's
            // looper. If there is no handler, the event is dropped.
            this.manager.handler.sendMessage(this.manager.handler.obtainMessage(1, event, flags));
        }
    }

    // Message 2: error event
    @Override
    public void onTransactionFailed(int error, int extra) {
        if (this.manager.handler != null) {
            this.manager.handler.sendMessage(this.manager.handler.obtainMessage(2, error, extra));
        }
    }

    // Message 3: card detection event
    @Override
    public void onCardDetected(int state) {
        if (this.manager.handler != null) {
            // arg2 is always 0 for this message.
            this.manager.handler.sendMessage(this.manager.handler.obtainMessage(3, state, 0));
        }
    }
}

/*
 * Posted by PinEventPoster to hand a PIN block to the callback on the handler's thread.
 */
package com.dralero.dev.pinpad;

class DeliverPinBlockTask implements Runnable {
    private final PinInputCallback callback;
    final PinEventPoster dispatcher;
    private final byte[] pinBlock;

    DeliverPinBlockTask(PinEventPoster pinEventPoster, byte[] pinBlock, PinInputCallback pinInputCallback) {
        this.dispatcher = pinEventPoster;
        this.pinBlock = pinBlock;
        this.callback = pinInputCallback;
    }

    @Override
    public void run() {
        // A null block becomes an empty array, so onPinBlock never receives null and callers can
        // test the length alone.
        if (this.pinBlock == null) {
            this.callback.onPinBlock(new byte[0]);
        } else {
            this.callback.onPinBlock(this.pinBlock);
        }
    }
}

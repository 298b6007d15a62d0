/*
 * Packages a mask length into a Runnable that PinEventPoster posts, so updateMask reaches the
 * callback on the handler's thread rather than the thread that received the event.
 */
package com.dralero.dev.pinpad;

class DeliverMaskTask implements Runnable {
    private final PinInputCallback callback;
    final PinEventPoster dispatcher;
    private final int length;

    DeliverMaskTask(PinEventPoster pinEventPoster, PinInputCallback pinInputCallback, int length) {
        this.dispatcher = pinEventPoster;
        this.callback = pinInputCallback;
        this.length = length;
    }

    @Override
    public void run() {
        this.callback.updateMask(this.length);
    }
}

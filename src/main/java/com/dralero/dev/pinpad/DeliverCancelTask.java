/*
 * Wraps a cancel event as a Runnable so PinEventPoster can post it to a handler, where run calls
 * onCancel on the stored callback.
 */
package com.dralero.dev.pinpad;

class DeliverCancelTask implements Runnable {
    private final PinInputCallback callback;
    final PinEventPoster dispatcher;

    DeliverCancelTask(PinEventPoster pinEventPoster, PinInputCallback pinInputCallback) {
        this.dispatcher = pinEventPoster;
        this.callback = pinInputCallback;
    }

    @Override
    public void run() {
        this.callback.onCancel();
    }
}

/*
 * Carries a failure code and message as a Runnable that PinEventPoster posts to a handler, so the
 * callback's onFailed runs on that handler's thread with the values captured at construction.
 */
package com.dralero.dev.pinpad;

class DeliverFailureTask implements Runnable {
    private final PinInputCallback callback;
    private final int code;
    final PinEventPoster dispatcher;
    private final String message;

    DeliverFailureTask(PinEventPoster pinEventPoster, PinInputCallback pinInputCallback, int code, String message) {
        this.dispatcher = pinEventPoster;
        this.callback = pinInputCallback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.onFailed(this.code, this.message);
    }
}

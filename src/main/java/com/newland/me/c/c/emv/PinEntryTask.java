package com.newland.me.c.c.emv;

/**
 * Waits for the PIN the user enters for the kernel.
 */
class PinEntryTask {

    private final Object lock = new Object();
    volatile int pinLength = -1;
    volatile byte[] pinData;
    private boolean done;

    void onPinResult(int length, byte[] data) {
        synchronized (lock) {
            this.pinLength = length;
            this.pinData = data;
            done = true;
            lock.notify();
        }
    }

    void awaitResult(long millis) throws InterruptedException {
        synchronized (lock) {
            if (!done) {
                lock.wait(millis);
            }
        }
    }
}

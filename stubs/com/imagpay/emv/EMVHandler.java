// part C stand-in for the base class of the imagpay reader SDK's EMV kernel,
// com.imagpay.emv.EMVHandler (not served by any registry). The EMV kernel itself (transactions
// run through getCmd) is not rebuilt: this keeps the members that ble.gatt.BleCardReader
// implements or calls, and tracks whether a chip transaction is running so that a removed card
// ends it.
package com.imagpay.emv;

import android.content.Context;

public abstract class EMVHandler {
    private volatile boolean transactionRunning;

    public EMVHandler(Context context) {
    }

    public abstract boolean isReady();

    public abstract void stop();

    public abstract void onResult(String result);

    public abstract boolean isSendEnabled();

    public abstract boolean isBusy();

    public abstract void setSendEnabled(boolean sendEnabled);

    public abstract void setTimeoutSeconds(int timeoutSeconds);

    public abstract void setRetryCount(int retryCount);

    public abstract int getRetryCount();

    public abstract int getTimeoutSeconds();

    /** Sends a reader command (hex) and returns the reply, null when none came. */
    public abstract String getCmd(String cmd);

    public abstract void writeFrame(String cmd);

    /** Marks the start of a chip-card transaction. */
    public void startTransaction() {
        transactionRunning = true;
    }

    /** Whether a card removal has to end a running transaction. */
    public boolean shouldHandleRemoval() {
        return transactionRunning;
    }

    /** The card left the reader: the running transaction ends. */
    public void onCardRemoved() {
        transactionRunning = false;
    }
}

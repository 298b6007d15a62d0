/*
 * Converts the state machine's callbacks into a result that BlockingEmvTransfer.createCardInfo
 * waits for. onOnlineResult fills in confirmed and the card info, while onFailure and onFinished
 * record an error, and each wakes the waiting thread through the shared lock. onCardDataReady
 * keeps the flow moving by calling setPinBypass(true). Callbacks that are not needed for reading
 * account data are left empty.
 */
package com.newland.me.emv.core;

import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTransactionData;

class SyncEmvListener implements EmvCallback {
    boolean confirmed = false;
    EmvCardInfo result;
    Throwable error;
    final BlockingEmvTransfer owner;
    private Object lock = new Object();

    SyncEmvListener(BlockingEmvTransfer owner) {
        this.owner = owner;
    }

    @Override
    public void onTransactionStart(EmvTerminal terminal, EmvTransactionData transData) {
    }

    @Override
    public void onCardDataReady(EmvTerminal emvTerminal, EmvTransactionData transData) throws Exception {
        // Resuming here lets a paused RetryStepHandler step go on to the next step instead of
        // stalling until the timeout.
        emvTerminal.setPinBypass(true);
    }

    @Override
    public void onOnlineResult(boolean online, EmvTransactionData transData) throws Exception {
        synchronized (this.lock) {
            this.confirmed = online;

            this.result = new EmvCardInfo(transData.getCardholderInfo(),
                    transData.getPan(),
                    transData.getTerminalType(),
                    transData.getExpiryDate(),
                    transData.getApplicationLabel(),
                    transData.getPreferredName());

            this.lock.notify();
        }
    }

    @Override
    public void onFailure(EmvTerminal emvTerminal, Exception error) {
        synchronized (this.lock) {
            this.error = error;
            this.lock.notify();
        }
    }

    @Override
    public void onAuthorized(EmvTerminal terminal, EmvTransactionData transData) throws Exception {
    }

    @Override
    public void onDataSent(EmvTerminal terminal, EmvTransactionData transData) throws Exception {
    }

    @Override
    public void onFinished(EmvTransactionData transData) throws Exception {
        synchronized (this.lock) {
            // The fallback path carries no card data, so it is reported as an error, which
            // createCardInfo rethrows.
            this.error = new EmvException("transfer to fallback");
            this.lock.notify();
        }
    }

    @Override
    public void onCompleted(EmvTerminal terminal, EmvTransactionData transData) throws Exception {
    }

    // Blocks until a result or an error is delivered, at most 48 seconds.
    void awaitResult() throws InterruptedException {
        synchronized (this.lock) {
            // The loop rechecks the fields under the lock, so a callback that notified before the
            // wait began is still seen, and a spurious wakeup only recomputes the remaining time;
            // for example, a wakeup after 10 s leaves 38000 ms.
            long deadline = System.currentTimeMillis() + 48000L;
            long remaining = 48000L;
            while (this.result == null && this.error == null && remaining > 0) {
                this.lock.wait(remaining);
                remaining = deadline - System.currentTimeMillis();
            }
        }
    }
}

/*
 * Starts a transaction through the transfer listener and lets another thread wait for the amount
 * the user enters. run calls onTransactionStart; the amount comes back through onResult, or a
 * failure through onError, and either one sets the signalled flag under lock and wakes
 * awaitResult, which waits up to 30 seconds.
 */
package com.newland.me.c.c.emv;

import com.newland.mtype.module.common.emv.EmvTransactionData;

import java.math.BigDecimal;

class AmountEntryTask implements Runnable {
    final EmvTerminalHandler owner;
    volatile BigDecimal enteredAmount;
    /**
     * 0xffffffff is -1 as an int. It stays -1 after an error, an interrupt or a timeout; only
     * onResult sets it to 0.
     */
    volatile int resultCode;
    private Object lock;
    private boolean signalled;
    private EmvTransactionData transactionData;

    public AmountEntryTask(EmvTerminalHandler owner, EmvTransactionData transactionData) {
        super();
        this.owner = owner;
        this.lock = new Object();
        this.enteredAmount = null;
        resultCode = 0xffffffff;
        this.transactionData = transactionData;
    }

    private void notifyWaiter() {
        synchronized (this.lock) {
            this.signalled = true;
            this.lock.notify();
        }
    }

    void awaitResult() {
        synchronized (this.lock) {
            try {
                // Skips the wait when the signal already came, so a reply sent before this call
                // still ends the wait at once.
                if (!this.signalled) {
                    this.lock.wait(30 * 1000);
                }
            } catch (InterruptedException e) {
                this.resultCode = 0xffffffff;
            }
        }
    }

    void onError(Throwable error) {
        try {
            this.owner.logger.error("failed to do amtEntry input!", error);
        } finally {
            notifyWaiter();
        }
    }

    void onResult(BigDecimal enteredAmount) {
        try {
            this.enteredAmount = enteredAmount;
            this.resultCode = 0;
        } finally {
            notifyWaiter();
        }
    }

    @Override
    public void run() {
        try {
            if (!this.owner.isActive()) {
                return;
            }
            this.owner.transfer.getListener().onTransactionStart(this.owner.transfer, transactionData);
        } catch (Exception e) {
            this.onError(e);
        }
    }
}

/*
 * Hands a finished transaction to the transfer listener and lets another thread wait for the AID
 * reply. run calls onCompleted; the reply comes later through onResult or onError, and each one
 * sets the flag under lock and wakes the thread in awaitResult, which waits at most 30 seconds.
 */
package com.newland.me.c.c.emv;

import com.newland.mtype.module.common.emv.EmvTransactionData;

class AidSelectTask implements Runnable {

    final EmvTerminalHandler owner;
    /**
     * Null until onResult stores a value, and still null after an error or a timeout.
     */
    volatile byte[] selectedAid;
    private Object lock;
    private boolean notified;
    private EmvTransactionData transactionData;

    public AidSelectTask(EmvTerminalHandler owner, EmvTransactionData transactionData) {
        super();
        this.owner = owner;
        this.lock = new Object();
        this.selectedAid = null;
        this.transactionData = transactionData;
    }

    private void notifyWaiter() {
        synchronized (this.lock) {
            this.notified = true;
            this.lock.notify();
        }
    }

    /**
     * The flag check keeps a reply that arrived before this call from being waited for again.
     */
    void awaitResult() {
        synchronized (this.lock) {
            try {
                if (!this.notified) {
                    this.lock.wait(30 * 1000);
                }
            } catch (InterruptedException e) {
            }
        }
    }

    void onError(Throwable error) {
        try {
            this.owner.logger.error("failed to do aid selected!", error);
        } finally {
            notifyWaiter();
        }
    }

    void onResult(byte[] aid) {
        try {
            this.selectedAid = aid;
        } finally {
            notifyWaiter();
        }
    }

    @Override
    public void run() {
        try {
            // Returns without signalling, so a waiter sleeps the full 30 seconds.
            if (!this.owner.isActive()) {
                return;
            }

            this.owner.transfer.getListener().onCompleted(this.owner.transfer, transactionData);
        } catch (Exception e) {
            this.onError(e);
        }
    }

}

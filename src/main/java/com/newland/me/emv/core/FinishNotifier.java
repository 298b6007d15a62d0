/*
 * Delivers the final outcome to the listener's onOnlineResult on its own thread. It passes the
 * online flag and the transaction data captured when completeWith scheduled it, and listener
 * exceptions go to handleError.
 */
package com.newland.me.emv.core;

import com.newland.mtype.module.common.emv.EmvTransactionData;

class FinishNotifier implements Runnable {
    final TransferStateMachine owner;

    final boolean online;

    final EmvTransactionData transData;

    FinishNotifier(TransferStateMachine owner, boolean online, EmvTransactionData transData) {
        this.owner = owner;
        this.online = online;
        this.transData = transData;
    }

    @Override
    public void run() {
        try {
            owner.listener.onOnlineResult(online, transData);
        } catch (Exception e) {
            owner.handleError(e);
        }
    }
}

/*
 * Tells the listener through onFinished that the transfer ended on the fallback path;
 * finishTransfer schedules it, and any listener exception is routed to handleError.
 */
package com.newland.me.emv.core;

import com.newland.mtype.module.common.emv.EmvTransactionData;

class FallbackNotifier implements Runnable {
    final TransferStateMachine owner;

    final EmvTransactionData transData;

    FallbackNotifier(TransferStateMachine owner, EmvTransactionData transData) {
        this.owner = owner;
        this.transData = transData;
    }

    @Override
    public void run() {
        try {
            owner.listener.onFinished(transData);
        } catch (Exception e) {
            owner.handleError(e);
        }
    }
}

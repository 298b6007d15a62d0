/*
 * Asks the listener to authorize online through onAuthorized once startOnlineProcess has moved to
 * STEP_ONLINE. Processing continues when setListener supplies the issuer response, and listener
 * exceptions go to handleError.
 */
package com.newland.me.emv.core;

import com.newland.mtype.module.common.emv.EmvTransactionData;

class RequestNotifier implements Runnable {
    final TransferStateMachine owner;

    final EmvTransactionData transData;

    RequestNotifier(TransferStateMachine owner, EmvTransactionData transData) {
        this.owner = owner;
        this.transData = transData;
    }

    @Override
    public void run() {
        try {
            owner.listener.onAuthorized(owner, transData);
        } catch (Exception e) {
            owner.handleError(e);
        }
    }
}

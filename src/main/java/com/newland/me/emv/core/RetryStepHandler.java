/*
 * Makes an OK result at its steps pause and hands the current transaction data to the listener's
 * onCardDataReady on a background thread; the listener resumes the flow, for example through
 * setPinBypass.
 */
package com.newland.me.emv.core;

class RetryStepHandler extends DefaultStepHandler implements StepHandler {
    final TransferStateMachine owner;

    RetryStepHandler(TransferStateMachine owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected boolean needsRetry(int code) {
        return true;
    }

    @Override
    protected void onRetry(int code) {
        try {
            owner.listener.onCardDataReady(owner, owner.transData);
        } catch (Exception e) {
            owner.handleError(e);
        }
    }
}

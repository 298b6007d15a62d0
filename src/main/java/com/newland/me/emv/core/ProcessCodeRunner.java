/*
 * Runs a step handler's onRetry for the given result code on a background thread, sending any
 * exception to the state machine's handleError.
 */
package com.newland.me.emv.core;

class ProcessCodeRunner implements Runnable {
    final DefaultStepHandler owner;

    final Integer code;

    ProcessCodeRunner(DefaultStepHandler owner, Integer code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            owner.onRetry(code);
        } catch (Exception e) {
            owner.owner.handleError(e);
        }
    }
}

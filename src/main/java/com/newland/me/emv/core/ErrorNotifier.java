/*
 * Delivers a failure to the listener's onFailure on its own thread. A listener exception is only
 * logged, because passing it to handleError would schedule yet another ErrorNotifier.
 */
package com.newland.me.emv.core;

class ErrorNotifier implements Runnable {
    final TransferStateMachine owner;

    final Exception error;

    ErrorNotifier(TransferStateMachine owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            TransferStateMachine.LOG.warn("publish emv error!", error);
            owner.listener.onFailure(owner, error);
        } catch (Exception e) {
            TransferStateMachine.LOG.error("do listener onEmvError meeting error!", e);
        }
    }
}

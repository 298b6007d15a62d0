/*
 * Starts the step sequence on a new thread by calling advanceStep.
 */
package com.newland.me.emv.core;

class StepRunner implements Runnable {
    final TransferStateMachine owner;

    StepRunner(TransferStateMachine owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.advanceStep();
    }
}

/*
 * Interprets the kernel result code (df75) after each step and decides how the
 * TransferStateMachine continues: advance, go online, finish with or without approval, fall back,
 * or fail. A subclass can make an OK result pause by returning true from needsRetry, in which case
 * onRetry runs on a new thread instead of the flow advancing.
 */
package com.newland.me.emv.core;

import com.newland.mtype.module.common.emv.EmvErrorException;
import com.newland.mtype.module.common.emv.EmvTransactionData;

class DefaultStepHandler implements StepHandler {
    final TransferStateMachine owner;

    DefaultStepHandler(TransferStateMachine owner) {
        this.owner = owner;
    }

    private boolean isFallbackCode(int code) {
        return code == TransferStateMachine.RESULT_FALLBACK;
    }

    @Override
    public void handle() {
        EmvTransactionData transInfo = owner.transData;

        // A missing result is reported through handleError rather than thrown, ending the transfer
        // with onFailure.
        if (transInfo == null || transInfo.getDf75() == null) {
            owner.handleError(new EmvErrorException(-1, "processing meet unknown rslt:"
                    + (owner.transData == null ? "transInfo == null"
                    : "processCode == null")));
        } else {
            Integer processCode = owner.transData.getDf75();

            // At STEP_CARD_READY a RETRY result marks the transfer for online processing; because
            // pendingConfirm is set, advanceStep then moves from CARD_READY to STEP_ONLINE.
            if (owner.step == TransferStep.STEP_CARD_READY
                    && processCode == TransferStateMachine.RESULT_RETRY) {

                owner.pendingConfirm = true;
                owner.advanceStep();

            } else if (processCode != TransferStateMachine.RESULT_DECLINED
                    && processCode != TransferStateMachine.RESULT_ABORT
                    && processCode != TransferStateMachine.RESULT_UNKNOWN
                    && processCode != TransferStateMachine.RESULT_CARD_ERROR) {

                if (owner.step == TransferStep.STEP_CARD_READY
                        && processCode == TransferStateMachine.RESULT_ONLINE) {
                    owner.completeWith(true);

                } else if (processCode != TransferStateMachine.RESULT_OK) {

                    // Any other code, such as CONTINUE, or RETRY and ONLINE outside
                    // STEP_CARD_READY, is thrown here and reaches handleError through
                    // advanceStep's catch.
                    if (!isFallbackCode(processCode)) {
                        throw new EmvErrorException(processCode, "unknown processingCode:"
                                + processCode + ",currentStep:" + String.valueOf(owner.step));
                    } else {
                        owner.finishTransfer();
                    }
                } else if (needsRetry(processCode)) {
                    owner.runAsync(new ProcessCodeRunner(this, processCode));
                } else {
                    // Runs on the same thread, so a run of OK results nests advanceStep calls.
                    owner.advanceStep();
                }
            } else {
                owner.completeWith(false);
            }
        }
    }

    protected boolean needsRetry(int code) {
        return false;
    }

    protected void onRetry(int code) {
    }
}

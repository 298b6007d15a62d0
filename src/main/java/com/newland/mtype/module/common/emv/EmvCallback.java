/*
 * Hooks that receive progress from EmvManager.createTerminal, createCardInfo and
 * createCandidateList, each being handed the callback. onFailure and onTransactionStart declare no
 * checked exceptions; the other six may throw Exception.
 */
package com.newland.mtype.module.common.emv;

public interface EmvCallback {

    void onFailure(EmvTerminal emvTerminal, Exception e);

    void onAuthorized(EmvTerminal emvTerminal, EmvTransactionData emvTransactionData) throws Exception;

    void onTransactionStart(EmvTerminal emvTerminal, EmvTransactionData emvTransactionData);

    void onCardDataReady(EmvTerminal emvTerminal, EmvTransactionData emvTransactionData) throws Exception;

    /**
     * Receives no terminal, only the online result flag and the transaction data.
     */
    void onOnlineResult(boolean result, EmvTransactionData emvTransactionData) throws Exception;

    void onFinished(EmvTransactionData emvTransactionData) throws Exception;

    void onDataSent(EmvTerminal emvTerminal, EmvTransactionData emvTransactionData) throws Exception;

    void onCompleted(EmvTerminal emvTerminal, EmvTransactionData emvTransactionData) throws Exception;
}

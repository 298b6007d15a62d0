package com.newland.me.c.c.emv;

import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTransactionData;

/**
 * Reads the account data of a card for EmvInnerLevel2.createCardInfo: it goes on past card data
 * without a PIN and keeps what the kernel reports at the online step. Every event also goes to the
 * caller's callback.
 */
class EmvDummyCallback implements EmvCallback {

    final EmvInnerLevel2 owner;
    final EmvCallback delegate;
    volatile EmvCardInfo data;
    volatile boolean ready;
    volatile Throwable error;
    private final Object lock = new Object();

    EmvDummyCallback(EmvInnerLevel2 owner, EmvCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    private void finish() {
        synchronized (lock) {
            lock.notify();
        }
    }

    void awaitResult() throws InterruptedException {
        synchronized (lock) {
            if (!ready && error == null) {
                lock.wait(48000L);
            }
        }
    }

    @Override
    public void onFailure(EmvTerminal emvTerminal, Exception e) {
        error = e;
        if (delegate != null) {
            delegate.onFailure(emvTerminal, e);
        }
        finish();
    }

    @Override
    public void onAuthorized(EmvTerminal emvTerminal, EmvTransactionData transData) throws Exception {
        if (delegate != null) {
            delegate.onAuthorized(emvTerminal, transData);
        }
    }

    @Override
    public void onTransactionStart(EmvTerminal emvTerminal, EmvTransactionData transData) {
        if (delegate != null) {
            delegate.onTransactionStart(emvTerminal, transData);
        }
    }

    @Override
    public void onCardDataReady(EmvTerminal emvTerminal, EmvTransactionData transData) throws Exception {
        emvTerminal.setPinBypass(true);
        if (delegate != null) {
            delegate.onCardDataReady(emvTerminal, transData);
        }
    }

    @Override
    public void onOnlineResult(boolean result, EmvTransactionData transData) throws Exception {
        data = new EmvCardInfo(transData.getCardholderInfo(), transData.getPan(), transData.getTerminalType(),
                transData.getExpiryDate(), transData.getApplicationLabel(), transData.getPreferredName());
        ready = true;
        finish();
        if (delegate != null) {
            delegate.onOnlineResult(result, transData);
        }
    }

    @Override
    public void onFinished(EmvTransactionData transData) throws Exception {
        if (!ready) {
            error = new EmvException("transfer to fallback");
        }
        finish();
        if (delegate != null) {
            delegate.onFinished(transData);
        }
    }

    @Override
    public void onDataSent(EmvTerminal emvTerminal, EmvTransactionData transData) throws Exception {
        if (delegate != null) {
            delegate.onDataSent(emvTerminal, transData);
        }
    }

    @Override
    public void onCompleted(EmvTerminal emvTerminal, EmvTransactionData transData) throws Exception {
        if (delegate != null) {
            delegate.onCompleted(emvTerminal, transData);
        }
    }
}

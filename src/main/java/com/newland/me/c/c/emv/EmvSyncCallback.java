package com.newland.me.c.c.emv;

import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTransactionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the candidate applications of a card for EmvInnerLevel2.createCandidateList: the
 * transaction data the kernel reports when the card data is ready. Every event also goes to the
 * caller's callback.
 */
class EmvSyncCallback implements EmvCallback {

    final EmvInnerLevel2 owner;
    final EmvCallback delegate;
    final List<EmvTransactionData> responses = new ArrayList<>();
    volatile boolean ready;
    volatile Throwable error;
    private final Object lock = new Object();

    EmvSyncCallback(EmvInnerLevel2 owner, EmvCallback delegate) {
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
    public void onAuthorized(EmvTerminal emvTerminal, EmvTransactionData data) throws Exception {
        if (delegate != null) {
            delegate.onAuthorized(emvTerminal, data);
        }
    }

    @Override
    public void onTransactionStart(EmvTerminal emvTerminal, EmvTransactionData data) {
        if (delegate != null) {
            delegate.onTransactionStart(emvTerminal, data);
        }
    }

    @Override
    public void onCardDataReady(EmvTerminal emvTerminal, EmvTransactionData data) throws Exception {
        responses.add(data);
        ready = true;
        if (delegate != null) {
            delegate.onCardDataReady(emvTerminal, data);
        }
        finish();
    }

    @Override
    public void onOnlineResult(boolean result, EmvTransactionData data) throws Exception {
        if (delegate != null) {
            delegate.onOnlineResult(result, data);
        }
    }

    @Override
    public void onFinished(EmvTransactionData data) throws Exception {
        if (!ready) {
            error = new EmvException("transfer to fallback");
        }
        if (delegate != null) {
            delegate.onFinished(data);
        }
        finish();
    }

    @Override
    public void onDataSent(EmvTerminal emvTerminal, EmvTransactionData data) throws Exception {
        if (delegate != null) {
            delegate.onDataSent(emvTerminal, data);
        }
    }

    @Override
    public void onCompleted(EmvTerminal emvTerminal, EmvTransactionData data) throws Exception {
        if (delegate != null) {
            delegate.onCompleted(emvTerminal, data);
        }
    }
}

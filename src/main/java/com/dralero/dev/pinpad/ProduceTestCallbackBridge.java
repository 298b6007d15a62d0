/*
 * Adapts incoming production test binder calls to a plain ProduceTestListener, forwarding each
 * call with its arguments unchanged. Unlike PinEventPoster it posts nothing to a handler, so the
 * listener runs on whichever thread delivers the binder call.
 */
package com.dralero.dev.pinpad;

import android.os.RemoteException;

class ProduceTestCallbackBridge extends ProduceTestCallbackStub {
    final PinPadManager client;
    private final ProduceTestListener listener;

    ProduceTestCallbackBridge(PinPadManager pinPadManager, ProduceTestListener produceTestListener) {
        super();
        this.client = pinPadManager;
        this.listener = produceTestListener;
    }

    @Override
    public void onMessage(String message) throws RemoteException {
        this.listener.onMessage(message);
    }

    @Override
    public void onFailed(int code, String message) throws RemoteException {
        this.listener.onFailed(code, message);
    }

    @Override
    public void onSuccess() throws RemoteException {
        this.listener.onSuccess();
    }
}

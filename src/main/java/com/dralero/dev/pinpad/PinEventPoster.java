/*
 * Receives PIN entry events on the binder side and re-posts each one, with unchanged arguments,
 * onto the manager's mainHandler as a matching Deliver task. The wrapped PinInputCallback is
 * therefore only called from that handler's thread and never directly from the incoming binder
 * call.
 */
package com.dralero.dev.pinpad;

import android.os.RemoteException;

class PinEventPoster extends PinEventListenerStub {
    private final PinInputCallback callback;
    final PinPadManager client;

    PinEventPoster(PinPadManager pinPadManager, PinInputCallback pinInputCallback) {
        this.client = pinPadManager;
        this.callback = pinInputCallback;
    }

    @Override
    public void updateMask(int length) throws RemoteException {
        this.client.mainHandler.post(new DeliverMaskTask(this, this.callback, length));
    }

    @Override
    public void onPinBlock(byte[] pinBlock) throws RemoteException {
        // The array is passed on as received, including null, which DeliverPinBlockTask turns into
        // an empty array.
        this.client.mainHandler.post(new DeliverPinBlockTask(this, pinBlock, this.callback));
    }

    @Override
    public void onCancel() throws RemoteException {
        this.client.mainHandler.post(new DeliverCancelTask(this, this.callback));
    }

    @Override
    public void onFailed(int code, String message) throws RemoteException {
        this.client.mainHandler.post(new DeliverFailureTask(this, this.callback, code, message));
    }
}

/*
 * Bridges the binder receiver to the caller's SerialCallback: each incoming byte array is passed
 * straight to it, on the thread that delivered the call.
 */
package com.dralero.dev.serial;

import android.os.RemoteException;

class SerialReceiverWrapper extends SerialReceiverStub {
    final SerialManager manager;
    private final SerialCallback callback;

    SerialReceiverWrapper(SerialManager manager, SerialCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onDataReceived(byte[] data) throws RemoteException {
        this.callback.onDataReceived(data);
    }
}

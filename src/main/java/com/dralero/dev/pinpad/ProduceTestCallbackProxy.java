package com.dralero.dev.pinpad;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Sending side of ProduceTestCallback for a callback binder from another process; the codes and
 * argument order
 * are those ProduceTestCallbackStub reads.
 */
class ProduceTestCallbackProxy implements ProduceTestCallback {
    private static final String DESCRIPTOR = "com.dralero.dev.pinpad.IProduceTestCallBack";
    private final IBinder remote;

    ProduceTestCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onMessage(String message) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, ProduceTestCallbackStub.TRANSACTION_onMessage, data -> data.writeString(message));
    }

    @Override
    public void onFailed(int code, String message) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, ProduceTestCallbackStub.TRANSACTION_onFailed, data -> {
            data.writeInt(code);
            data.writeString(message);
        });
    }

    @Override
    public void onSuccess() throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, ProduceTestCallbackStub.TRANSACTION_onSuccess, data -> { });
    }
}

package com.dralero.dev.externalpinpad;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Sending side of PinPadDisplayCallback for a callback binder from another process; the codes and
 * argument order
 * are those PinPadDisplayCallbackStub reads.
 */
class PinPadDisplayCallbackProxy implements PinPadDisplayCallback {
    private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IPinPadDisplayCallback";
    private final IBinder remote;

    PinPadDisplayCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void showText(String title, String message) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadDisplayCallbackStub.TRANSACTION_showText, data -> {
            data.writeString(title);
            data.writeString(message);
        });
    }

    @Override
    public void showStatus(int status, String message) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadDisplayCallbackStub.TRANSACTION_showStatus, data -> {
            data.writeInt(status);
            data.writeString(message);
        });
    }
}

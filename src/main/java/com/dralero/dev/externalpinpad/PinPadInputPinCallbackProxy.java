package com.dralero.dev.externalpinpad;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Sending side of PinPadInputPinCallback for a callback binder from another process; the codes and
 * argument order
 * are those PinPadInputPinCallbackStub reads.
 */
class PinPadInputPinCallbackProxy implements PinPadInputPinCallback {
    private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IPinPadInputPinCallback";
    private final IBinder remote;

    PinPadInputPinCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onKeyEvent(byte b, String arg1) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadInputPinCallbackStub.TRANSACTION_onKeyEvent, data -> {
            data.writeByte(b);
            data.writeString(arg1);
        });
    }

    @Override
    public void onClear() throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadInputPinCallbackStub.TRANSACTION_onClear, data -> { });
    }

    @Override
    public void onPinBlock(byte[] value) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadInputPinCallbackStub.TRANSACTION_onPinBlock, data -> data.writeByteArray(value));
    }

    @Override
    public void onCancel() throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadInputPinCallbackStub.TRANSACTION_onCancel, data -> { });
    }
}

package com.dralero.dev.externalpinpad;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * Sending side of PinPadEncryptCallback for a callback binder from another process; the codes and
 * argument order
 * are those PinPadDownloadKeyCallbackStub reads.
 */
class PinPadDownloadKeyCallbackProxy implements PinPadEncryptCallback {
    private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IPinPadDownloadKeyCallback";
    private final IBinder remote;

    PinPadDownloadKeyCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onResult(int code, String value) throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadDownloadKeyCallbackStub.TRANSACTION_onDownloadStatus, data -> {
            data.writeInt(code);
            data.writeString(value);
        });
    }

    @Override
    public void onFinish() throws RemoteException {
        BinderCodec.send(remote, DESCRIPTOR, PinPadDownloadKeyCallbackStub.TRANSACTION_onDownloadComplete, data -> { });
    }
}

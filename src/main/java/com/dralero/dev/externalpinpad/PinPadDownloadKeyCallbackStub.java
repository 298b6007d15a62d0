/*
 * Receiving end for the callbacks passed to injectKey and downloadKey. Code 1 reads an int and a
 * string and calls onResult, and code 2 calls onFinish with no arguments, each after checking the
 * token. The class implements PinPadEncryptCallback but registers its own descriptor. asInterface
 * therefore returns a local object only when that object's registered interface is a
 * PinPadEncryptCallback, and otherwise wraps the binder in PinPadDownloadKeyCallbackProxy.
 */
package com.dralero.dev.externalpinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PinPadDownloadKeyCallbackStub extends Binder implements PinPadEncryptCallback {

    private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IPinPadDownloadKeyCallback";
    static final int TRANSACTION_onDownloadStatus = 1;
    static final int TRANSACTION_onDownloadComplete = 2;

    public PinPadDownloadKeyCallbackStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static PinPadEncryptCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);

        // A local match is reused. Otherwise a new proxy forwards calls to the remote binder, and
        // a null binder has already returned null.
        return iInterface != null && iInterface instanceof PinPadEncryptCallback ? (PinPadEncryptCallback) iInterface : new PinPadDownloadKeyCallbackProxy(iBinder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onDownloadStatus:
                data.enforceInterface(DESCRIPTOR);
                // The int is read before the string, so the sending side must write them in that
                // order.
                this.onResult(data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_onDownloadComplete:
                data.enforceInterface(DESCRIPTOR);
                this.onFinish();
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}

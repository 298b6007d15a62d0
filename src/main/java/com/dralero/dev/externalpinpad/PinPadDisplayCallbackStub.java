/*
 * Receiving end of PinPadDisplayCallback. A subclass implements showText and showStatus, and
 * onTransact decodes codes 1 and 2 into those calls after checking the interface token.
 * asInterface gives ExternalPinPadStub either this object, when the callback lives in the same
 * process, or a PinPadDisplayCallbackProxy around a remote binder.
 */
package com.dralero.dev.externalpinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PinPadDisplayCallbackStub extends Binder implements PinPadDisplayCallback {

    private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IPinPadDisplayCallback";
    static final int TRANSACTION_showText = 1;
    static final int TRANSACTION_showStatus = 2;

    public PinPadDisplayCallbackStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static PinPadDisplayCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);

        // A null binder gives null. A local PinPadDisplayCallback is used directly, and any other
        // binder gets a new proxy.
        return iInterface != null && iInterface instanceof PinPadDisplayCallback ? (PinPadDisplayCallback) iInterface : new PinPadDisplayCallbackProxy(iBinder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // The framework's descriptor query is answered before the token check that the other
            // codes need.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_showText:
                data.enforceInterface(DESCRIPTOR);
                // The title is read first, then the message, so the sender must write them in that
                // order.
                this.showText(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_showStatus:
                data.enforceInterface(DESCRIPTOR);
                this.showStatus(data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}

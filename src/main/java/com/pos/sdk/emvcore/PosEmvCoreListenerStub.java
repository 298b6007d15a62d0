/*
 * Receiving end of the listener interface: a subclass implements onInfo, onEvent and onNotify, and
 * onTransact unpacks each incoming transaction into the matching call. asInterface turns a binder
 * into a typed listener, giving the local object when it lives in this process and a
 * PosEmvCoreListenerProxy otherwise.
 */
package com.pos.sdk.emvcore;

public abstract class PosEmvCoreListenerStub extends android.os.Binder implements com.pos.sdk.emvcore.PosEmvCoreListener {

    private static final java.lang.String DESCRIPTOR = "IPosEmvCoreListener";

    /**
     * Codes are FIRST_CALL_TRANSACTION plus 0, 1 and 2; PosEmvCoreListenerProxy sends these same
     * constants, so each one must keep naming the same method.
     */
    static final int TRANSACTION_onInfo = android.os.IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_onEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

    public PosEmvCoreListenerStub() {
        // Registering under DESCRIPTOR is what lets queryLocalInterface find this object, so
        // asInterface can skip the proxy.
        this.attachInterface(this, DESCRIPTOR);
    }

    public static com.pos.sdk.emvcore.PosEmvCoreListener asInterface(android.os.IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof com.pos.sdk.emvcore.PosEmvCoreListener))) {
            return ((com.pos.sdk.emvcore.PosEmvCoreListener) iin);
        }
        return new com.pos.sdk.emvcore.PosEmvCoreListenerProxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onInfo: {
                // enforceInterface throws SecurityException when the caller's token is not
                // DESCRIPTOR, before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                int arg0 = data.readInt();
                int arg1 = data.readInt();
                this.onInfo(arg0, arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onEvent: {
                data.enforceInterface(DESCRIPTOR);
                int arg0 = data.readInt();
                int arg1 = data.readInt();
                this.onEvent(arg0, arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onNotify: {
                data.enforceInterface(DESCRIPTOR);
                int arg0 = data.readInt();
                this.onNotify(arg0);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}

/*
 * Receives SecurityListener events from binder and decodes them into calls on abstract methods
 * that subclasses such as SecurityListenerRelay implement. onTransact checks the interface token,
 * reads each argument in the proxy's write order and writes an empty success reply. asInterface
 * picks between this local object and a SecurityListenerProxy for a remote one.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SecurityListenerStub extends Binder implements SecurityListener {
    private static final String DESCRIPTOR = "IPosSecurityListener";
    /**
     * These codes must equal those the proxy passes to transact.
     */
    static final int TRANSACTION_onInfo = 1;
    static final int TRANSACTION_onError = 2;
    static final int TRANSACTION_onKeyboardShow = 3;
    static final int TRANSACTION_onKeyboardInput = 4;
    static final int TRANSACTION_onPedPinBlockRet = 5;
    static final int TRANSACTION_onPedVerifyPin = 6;
    static final int TRANSACTION_onHwSelfCheckRet = 7;
    static final int TRANSACTION_onHwSensorTriggered = 8;
    static final int TRANSACTION_onPedKeyManageRet = 9;


    /**
     * Attaching this object under the descriptor lets queryLocalInterface find it, so in the same
     * process asInterface returns it directly.
     */
    public SecurityListenerStub() {
        this.attachInterface(this, "IPosSecurityListener");
    }

    /**
     * null gives null; a local SecurityListener is returned as is, skipping parceling; any other
     * binder is wrapped in a new SecurityListenerProxy.
     */
    public static SecurityListener asInterface(IBinder obj) {
        if(obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface("IPosSecurityListener");
            return iin != null && iin instanceof SecurityListener?(SecurityListener)iin:new SecurityListenerProxy(obj);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case TRANSACTION_onInfo:
                // Throws SecurityException if the caller wrote a different token than this
                // descriptor string.
                data.enforceInterface("IPosSecurityListener");
                // Java evaluates arguments left to right, so the first readInt is arg1 and the
                // second arg2, as the proxy wrote them.
                this.onInfo(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_onError:
                data.enforceInterface("IPosSecurityListener");
                this.onError(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_onKeyboardShow:
                data.enforceInterface("IPosSecurityListener");
                // Array first, then size, as the proxy writes them.
                this.onKeyboardShow(data.createByteArray(), data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_onKeyboardInput:
                data.enforceInterface("IPosSecurityListener");
                this.onKeyboardInput(data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_onPedPinBlockRet:
                data.enforceInterface("IPosSecurityListener");
                this.onPedPinBlockRet(data.readInt(), data.createByteArray());
                reply.writeNoException();
                return true;
            case TRANSACTION_onPedVerifyPin:
                data.enforceInterface("IPosSecurityListener");
                this.onPedVerifyPin(data.readInt(), data.createByteArray());
                reply.writeNoException();
                return true;
            case TRANSACTION_onHwSelfCheckRet:
                data.enforceInterface("IPosSecurityListener");
                this.onHwSelfCheckRet(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_onHwSensorTriggered:
                data.enforceInterface("IPosSecurityListener");
                // int first, then two arrays: counter and timestamp.
                this.onHwSensorTriggered(data.readInt(), data.createByteArray(), data.createByteArray());
                reply.writeNoException();
                return true;
            case TRANSACTION_onPedKeyManageRet:
                data.enforceInterface("IPosSecurityListener");
                this.onPedKeyManageRet(data.readInt());
                reply.writeNoException();
                return true;

            // Answers the framework's descriptor query with the same string used for the token.
            case INTERFACE_TRANSACTION:
                reply.writeString("IPosSecurityListener");
                return true;
            default:
                // Unknown codes fall back to Binder, which handles its own system codes and
                // returns false for the rest.
                return super.onTransact(code, data, reply, flags);
        }
    }
}

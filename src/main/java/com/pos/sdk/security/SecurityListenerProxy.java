/*
 * Sends each SecurityListener event to a remote binder as a one-way transaction. Every method
 * obtains a data and a reply Parcel, writes the interface token and then the arguments, calls
 * transact with the matching SecurityListenerStub code, and recycles both parcels in finally. The
 * stub's onTransact reads the arguments back in the same order, so a change in write order or type
 * here must be made there too.
 */
package com.pos.sdk.security;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SecurityListenerProxy implements SecurityListener {
    /**
     * The binder of the listener on the other side; every event and asBinder go through it.
     */
    private IBinder remote;

    SecurityListenerProxy(IBinder object) {
        this.remote = object;
    }

    @Override
    public void onInfo(int arg1, int arg2) throws RemoteException {
        // Pooled parcels; both are recycled in finally, so they go back to the pool even when
        // transact throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            // The token must equal the string the stub passes to enforceInterface, or the
            // receiving side rejects the call.
            _data.writeInterfaceToken("IPosSecurityListener");
            // arg1 before arg2; the stub's readInt calls run left to right in the same order.
            _data.writeInt(arg1);
            _data.writeInt(arg2);
            // The code must match the stub's onInfo case. FLAG_ONEWAY makes transact return
            // without waiting for the listener to run.
            this.remote.transact(SecurityListenerStub.TRANSACTION_onInfo, _data, _reply, IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    @Override
    public void onError(int arg1, int arg2) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("IPosSecurityListener");
            _data.writeInt(arg1);
            _data.writeInt(arg2);
            // Same layout as onInfo, sent under the onError code.
            this.remote.transact(SecurityListenerStub.TRANSACTION_onError, _data, _reply, IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    @Override
    public void onKeyboardShow(byte[] output, int size) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("IPosSecurityListener");
            // Array before size, matching the stub's createByteArray then readInt; a null array is
            // written so that the stub receives null.
            _data.writeByteArray(output);
            _data.writeInt(size);
            this.remote.transact(SecurityListenerStub.TRANSACTION_onKeyboardShow, _data, _reply, IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    @Override
    public void onKeyboardInput(int key) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("IPosSecurityListener");
            // Only the key code is written; the stub reads one int.
            _data.writeInt(key);
            this.remote.transact(SecurityListenerStub.TRANSACTION_onKeyboardInput, _data, _reply, IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder rather than this object, so passing the proxy on hands over
        // the same listener.
        return this.remote;
    }

    /**
     * Same string as the interface token and SecurityListenerStub's descriptor.
     */
    public String getInterfaceDescriptor() {
        return "IPosSecurityListener";
    }

    @Override
    public void onPedPinBlockRet(int result, byte[] pinBlock) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("IPosSecurityListener");
            // Result first, then the pin block array, matching the stub's read order.
            _data.writeInt(result);
            _data.writeByteArray(pinBlock);
            this.remote.transact(SecurityListenerStub.TRANSACTION_onPedPinBlockRet, _data, _reply, IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    @Override
    public void onPedVerifyPin(int result, byte[] output) throws RemoteException {

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("IPosSecurityListener");
            _data.writeInt(result);
            _data.writeByteArray(output);
            this.remote.transact(SecurityListenerStub.TRANSACTION_onPedVerifyPin, _data, _reply, IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {


            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void onHwSelfCheckRet(int CheckType, int ret) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("IPosSecurityListener");
            // checkType then ret, read back as two ints in that order.
            _data.writeInt(CheckType);
            _data.writeInt(ret);
            this.remote.transact(SecurityListenerStub.TRANSACTION_onHwSelfCheckRet, _data, _reply, IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void onHwSensorTriggered(int voltageFlag, byte[] counter, byte[] TimeStamp) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("IPosSecurityListener");
            // One int then two arrays; the stub reads them in this order into voltageFlag, counter
            // and the timestamp.
            _data.writeInt(voltageFlag);
            _data.writeByteArray(counter);
            _data.writeByteArray(TimeStamp);
            this.remote.transact(SecurityListenerStub.TRANSACTION_onHwSensorTriggered, _data, _reply, IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }



    @Override
    public void onPedKeyManageRet(int type) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("IPosSecurityListener");
            // Only the type is written, read back with one readInt.
            _data.writeInt(type);
            this.remote.transact(SecurityListenerStub.TRANSACTION_onPedKeyManageRet, _data, _reply, IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}

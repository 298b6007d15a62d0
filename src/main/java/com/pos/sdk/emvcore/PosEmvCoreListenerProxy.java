/*
 * Sends listener callbacks to a binder in another process. Each method writes the interface token
 * and its ints into a parcel, then transacts one-way with the matching code from
 * PosEmvCoreListenerStub. Both parcels are recycled in finally, so they return to the pool even
 * when transact throws.
 */
package com.pos.sdk.emvcore;

class PosEmvCoreListenerProxy implements PosEmvCoreListener {

    private android.os.IBinder mRemote;

    PosEmvCoreListenerProxy(android.os.IBinder remote) {
        mRemote = remote;
    }

    /**
     * This string, the tokens written below and the stub's DESCRIPTOR must stay equal, or
     * enforceInterface on the receiving side rejects every call.
     */
    public String getInterfaceDescriptor() {
        return "IPosEmvCoreListener";
    }

    @Override
    public android.os.IBinder asBinder() {
        return mRemote;
    }

    @Override
    public void onEvent(int event, int param) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("IPosEmvCoreListener");
            // Written in the order the stub reads them, event before param; swapping them would
            // silently swap the values on the other end.
            _data.writeInt(event);
            _data.writeInt(param);
            // With FLAG_ONEWAY transact returns without waiting, the reply stays
            // empty, and readException finds nothing, so exceptions thrown inside the listener
            // never reach this caller.
            mRemote.transact(com.pos.sdk.emvcore.PosEmvCoreListenerStub.TRANSACTION_onEvent, _data, _reply, android.os.IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void onNotify(int param) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("IPosEmvCoreListener");
            _data.writeInt(param);
            // This call is also one-way, so, as in onEvent, readException has nothing to read.
            mRemote.transact(com.pos.sdk.emvcore.PosEmvCoreListenerStub.TRANSACTION_onNotify, _data, _reply, android.os.IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void onInfo(int type, int param) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("IPosEmvCoreListener");
            // type goes first because the stub's onInfo case reads arg0 as type.
            _data.writeInt(type);
            _data.writeInt(param);
            mRemote.transact(com.pos.sdk.emvcore.PosEmvCoreListenerStub.TRANSACTION_onInfo, _data, _reply, android.os.IBinder.FLAG_ONEWAY);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}

/*
 * Client-side proxy that turns each IDCardService call into a binder transaction: arguments go
 * into a pooled Parcel, which is sent with the matching code from IDCardServiceStub, and any
 * exception the remote side records is rethrown from the reply.
 */
package com.dralero.dev.idcard;

import android.os.IBinder;
import android.os.RemoteException;

class IDCardServiceProxy implements IDCardService {
	private IBinder binder;

	IDCardServiceProxy(IBinder b) {
		binder = b;
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}

	public String getInterfaceDescriptor() {
		return "com.dralero.dev.idcard.IIDCard";
	}

	/**
	 * The start read api for idcard
	 */
	@Override
	public void startRead(int timeout, ReadListener l) throws RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			// The write order (token, timeout, listener binder) must match what IDCardServiceStub
			// reads; a null listener is sent as a null binder, which the stub turns back into
			// null.
			_data.writeInterfaceToken("com.dralero.dev.idcard.IIDCard");
			_data.writeInt(timeout);
			_data.writeStrongBinder((l != null ? l.asBinder() : null));
			binder.transact(IDCardServiceStub.TRANSACTION_startRead, _data, _reply, 0);
			// Rethrows an exception written by the remote side, otherwise returns normally; the
			// parcels are recycled in finally either way.
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void close() throws RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.dralero.dev.idcard.IIDCard");
			binder.transact(IDCardServiceStub.TRANSACTION_close, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void open() throws RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.dralero.dev.idcard.IIDCard");
			binder.transact(IDCardServiceStub.TRANSACTION_open, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

}

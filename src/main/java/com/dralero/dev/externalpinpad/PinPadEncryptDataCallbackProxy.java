/*
 * Client-side proxy that turns PinPadEncryptDataCallback calls into blocking Binder transactions
 * on a remote IBinder. Each method takes two pooled Parcels, writes the interface token and its
 * arguments, and transacts with the stub's transaction code. It then rethrows any exception the
 * remote side recorded, so argument order here must match what the stub reads.
 */
package com.dralero.dev.externalpinpad;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class PinPadEncryptDataCallbackProxy implements PinPadEncryptDataCallback {
	
	private IBinder remote;
	
	PinPadEncryptDataCallbackProxy(IBinder remote) {
		this.remote = remote;
	}
	
	/**
	 * Must equal the stub's DESCRIPTOR, because the receiving side's enforceInterface checks the
	 * token written from this string.
	 */
	public String getInterfaceDescriptor() {
		return "com.dralero.dev.externalpinpad.IPinPadEncryptDataCallback";
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	@Override
	public void onError(int code, String msg) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.dralero.dev.externalpinpad.IPinPadEncryptDataCallback");
			_data.writeInt(code);
			_data.writeString(msg);
			// Flag 0 makes this a two-way call that waits for the reply, so a remote failure can
			// come back through readException.
			this.remote.transact(PinPadEncryptDataCallbackStub.TRANSACTION_onError, _data, _reply, 0);
			_reply.readException();
		} finally {
			// Recycling in finally returns both parcels to the pool even when transact or
			// readException throws.
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void onDataReady(byte[] value) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.dralero.dev.externalpinpad.IPinPadEncryptDataCallback");
			_data.writeByteArray(value);
			this.remote.transact(PinPadEncryptDataCallbackStub.TRANSACTION_onDataReady, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

}

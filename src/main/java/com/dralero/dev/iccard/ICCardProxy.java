/*
 * Client-side proxy that forwards ICCard calls to a remote IBinder as blocking Binder transactions
 * using ICCardStub's transaction codes. Each method writes the interface token and any byte-array
 * argument, transacts, and rethrows a remote exception via readException. It then reads either an
 * int result or an optional BinderRet. A BinderRet reply is preceded by a presence flag, and a
 * flag of 0 means the remote returned null, so the proxy returns null too.
 */
package com.dralero.dev.iccard;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

class ICCardProxy implements ICCard {

	/**
	 * Binder of the card service; every method transacts through it.
	 */
	private IBinder remote;
	
	ICCardProxy(IBinder obj) {
		this.remote = obj;
	}
	
	public String getInterfaceDescriptor() {
		// Must equal ICCardStub's DESCRIPTOR, which the stub enforces on each incoming call.
		return "com.dralero.dev.iccard.IICCard";
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}
	
	@Override
	public BinderRet exchangeApdu(byte[] cmd) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		BinderRet _result = null;
		
		try {
			_data.writeInterfaceToken("com.dralero.dev.iccard.IICCard");
			_data.writeByteArray(cmd);
			// Flag 0 makes the call wait for the reply, so the result can be read right after.
			this.remote.transact(ICCardStub.TRANSACTION_exchangeApdu, _data, _reply, 0);
			// Must come before reading the result, because the stub writes its no-exception marker
			// ahead of the payload.
			_reply.readException();
			// Presence flag from the stub: 1 means a BinderRet follows and is unmarshalled by its
			// CREATOR, 0 leaves the result null.
			if (_reply.readInt() != 0) {
				_result = BinderRet.CREATOR.createFromParcel(_reply);
			}
		} finally {
			// Both parcels are recycled in finally, even when transact or readException throws.
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int writeData(byte[] value) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		
		int _result = -1;
		try {
			_data.writeInterfaceToken("com.dralero.dev.iccard.IICCard");
			_data.writeByteArray(value);
			this.remote.transact(ICCardStub.TRANSACTION_writeData, _data, _reply, 0);
			_reply.readException();
			// The stub writes the int status right after the no-exception marker, so it is read
			// here in that order.
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		
		return _result;
	}

	@Override
	public int getCardStatus() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		int _result = 0;
		try {
			_data.writeInterfaceToken("com.dralero.dev.iccard.IICCard");
			// No arguments follow the token, since getCardStatus takes none.
			this.remote.transact(ICCardStub.TRANSACTION_getCardStatus, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public BinderRet reset() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		BinderRet _result = null;
		
		try {
			_data.writeInterfaceToken("com.dralero.dev.iccard.IICCard");
			this.remote.transact(ICCardStub.TRANSACTION_reset, _data, _reply, 0);
			_reply.readException();
			// Same presence-flag protocol as exchangeApdu: 0 from the stub means reset returned
			// null.
			if (_reply.readInt() != 0) {
				_result = BinderRet.CREATOR.createFromParcel(_reply);
			}
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int detectCard() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		int _result = -1;
		try {
			_data.writeInterfaceToken("com.dralero.dev.iccard.IICCard");
			this.remote.transact(ICCardStub.TRANSACTION_detectCard, _data, _reply, 0);
			_reply.readException();
			// Reads the int status that the stub's detectCard case writes.
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

}

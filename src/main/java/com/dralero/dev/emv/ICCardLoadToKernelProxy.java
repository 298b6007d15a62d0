/*
 * Client side of ICCardLoadToKernel. Each call packs its argument into a Parcel, sends it through
 * the held IBinder with a transaction code from ICCardLoadToKernelStub, and reads back the int the
 * stub writes. The interface token and the codes must match what the stub's onTransact expects, so
 * the two classes must change together. ICCardLoadToKernelStub.asInterface creates these proxies
 * when the binder is not a local object.
 */
package com.dralero.dev.emv;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ICCardLoadToKernelProxy implements ICCardLoadToKernel {

	/**
	 * Binder of the remote service; every call goes through it and asBinder returns it unchanged.
	 */
	private IBinder remote;

	/**
	 * Package-private; outside this package, proxies come from ICCardLoadToKernelStub.asInterface.
	 */
	ICCardLoadToKernelProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public int loadKernelAid(byte[] data) throws RemoteException {
		// Both parcels come from Android's pool and are returned by recycle in the finally block,
		// whether the call succeeds or throws.
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			// The token must equal the stub's DESCRIPTOR, because the stub checks it with
			// enforceInterface before it reads the argument.
			_data.writeInterfaceToken(getInterfaceDescriptor());
			// A null array is written as length -1 and arrives as null from createByteArray on the
			// stub side.
			_data.writeByteArray(data);
			// Flags 0 make the call synchronous: this thread waits until the stub has written the
			// reply.
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_loadKernelAid, _data, _reply, 0);
			// Rethrows any exception the stub recorded in the reply; the stub writes this marker
			// before the int, so it must be read first.
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int loadKernelConfig(byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(getInterfaceDescriptor());
			_data.writeByteArray(data);
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_loadKernelConfig, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int loadKernelKeys(byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(getInterfaceDescriptor());
			_data.writeByteArray(data);
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_loadKernelKeys, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int loadKernelScript(byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(getInterfaceDescriptor());
			_data.writeByteArray(data);
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_loadKernelScript, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Same string as the stub's DESCRIPTOR; writeInterfaceToken sends it with every call.
	 */
	public String getInterfaceDescriptor() {
		return "com.dralero.dev.emv.IICCardLoadToKernelRequstCmd";
	}

	@Override
	public int setKernelFlag(byte flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(getInterfaceDescriptor());
			// The flag travels as a single byte, which the stub reads back with readByte.
			_data.writeByte(flag);
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_setKernelFlag, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int setKernelMode(byte mode) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(getInterfaceDescriptor());
			_data.writeByte(mode);
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_setKernelMode, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}
	
	@Override
	public int loadKernelData(byte[] data) throws RemoteException {
		// Same obtain, token, write, transact, read and recycle sequence as loadKernelAid; only
		// the transaction code differs.
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(getInterfaceDescriptor());
			_data.writeByteArray(data);
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_loadKernelData, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public IBinder asBinder() {
		// Returns the remote binder, not this object, so passing it to asInterface again wraps the
		// same binder in a new proxy.
		return remote;
	}

	@Override
	public int loadKernelTags(byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(getInterfaceDescriptor());
			_data.writeByteArray(data);
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_loadKernelTags, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int loadKernelParams(byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(getInterfaceDescriptor());
			_data.writeByteArray(data);
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_loadKernelParams, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int loadKernelRecord(byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(getInterfaceDescriptor());
			_data.writeByteArray(data);
			remote.transact(ICCardLoadToKernelStub.TRANSACTION_loadKernelRecord, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

}

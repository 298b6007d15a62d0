/*
 * Server side of ICCardLoadToKernel. A concrete subclass implements the ten methods, and
 * onTransact decodes each incoming transaction code, reads the argument, calls the matching
 * method, then writes a no-exception marker followed by the int result. asInterface chooses
 * between the local object and an ICCardLoadToKernelProxy. The proxy uses the same transaction
 * numbers and DESCRIPTOR, so changing them on one side alone breaks the other.
 */
package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ICCardLoadToKernelStub extends Binder implements ICCardLoadToKernel {

	/**
	 * Must equal the proxy's getInterfaceDescriptor string; queryLocalInterface also matches on
	 * it.
	 */
	private static final String DESCRIPTOR = "com.dralero.dev.emv.IICCardLoadToKernelRequstCmd";
	/**
	 * Codes start at IBinder.FIRST_CALL_TRANSACTION and rise by one per method; the proxy sends
	 * these same constants, so both sides must use the same numbering.
	 */
	static final int TRANSACTION_loadKernelData = IBinder.FIRST_CALL_TRANSACTION + 0;
	static final int TRANSACTION_loadKernelTags = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_loadKernelAid = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_loadKernelKeys = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_loadKernelScript = IBinder.FIRST_CALL_TRANSACTION + 4;
	static final int TRANSACTION_loadKernelRecord = IBinder.FIRST_CALL_TRANSACTION + 5;
	static final int TRANSACTION_setKernelFlag = IBinder.FIRST_CALL_TRANSACTION + 6;
	static final int TRANSACTION_loadKernelConfig = IBinder.FIRST_CALL_TRANSACTION + 7;
	static final int TRANSACTION_loadKernelParams = IBinder.FIRST_CALL_TRANSACTION + 8;
	static final int TRANSACTION_setKernelMode = IBinder.FIRST_CALL_TRANSACTION + 9;
	
	/**
	 * Registers this object under DESCRIPTOR, so a same-process queryLocalInterface in asInterface
	 * returns it directly.
	 */
	public ICCardLoadToKernelStub() {
		attachInterface(this, DESCRIPTOR);
	}
	
	/**
	 * A null binder gives null, a binder registered in this process gives its own implementation,
	 * and any other binder is wrapped in a new proxy.
	 */
	public static ICCardLoadToKernel asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof ICCardLoadToKernel) {
			return ((ICCardLoadToKernel) iin);
		}
		return new ICCardLoadToKernelProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		// INTERFACE_TRANSACTION is Binder's query for the interface name and is answered with
		// DESCRIPTOR, without a token check.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case TRANSACTION_loadKernelData: {
			// Throws SecurityException if the caller's token does not equal DESCRIPTOR, before any
			// argument is read.
			data.enforceInterface(DESCRIPTOR);
			byte[] _arg0 = data.createByteArray();
			int _result = loadKernelData(_arg0);
			// writeNoException comes first because the proxy calls readException before readInt.
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_loadKernelTags: {
			data.enforceInterface(DESCRIPTOR);
			byte[] _arg0 = data.createByteArray();
			int _result = loadKernelTags(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_loadKernelAid: {
			data.enforceInterface(DESCRIPTOR);
			byte[] _arg0 = data.createByteArray();
			int _result = loadKernelAid(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_loadKernelKeys: {
			data.enforceInterface(DESCRIPTOR);
			byte[] _arg0 = data.createByteArray();
			int _result = loadKernelKeys(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_loadKernelScript: {
			data.enforceInterface(DESCRIPTOR);
			byte[] _arg0 = data.createByteArray();
			int _result = loadKernelScript(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_loadKernelRecord: {
			data.enforceInterface(DESCRIPTOR);
			byte[] _arg0;
			_arg0 = data.createByteArray();
			int _result = loadKernelRecord(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setKernelFlag: {
			data.enforceInterface(DESCRIPTOR);
			// Read with readByte to mirror the proxy's writeByte.
			byte _arg0 = data.readByte();
			int _result = setKernelFlag(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_loadKernelConfig: {
			data.enforceInterface(DESCRIPTOR);
			byte[] _arg0 = data.createByteArray();
			int _result = loadKernelConfig(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_loadKernelParams: {
			data.enforceInterface(DESCRIPTOR);
			byte[] _arg0;
			_arg0 = data.createByteArray();
			int _result = loadKernelParams(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setKernelMode: {
			data.enforceInterface(DESCRIPTOR);
			byte _arg0 = data.readByte();
			int _result = setKernelMode(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		}
		// Codes not handled here, including unknown ones, go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

}

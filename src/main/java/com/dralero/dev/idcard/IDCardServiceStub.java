/*
 * Server-side base for the ID card service: a subclass implements startRead, close and open, and
 * onTransact unmarshals incoming binder calls and dispatches them to those methods. The
 * transaction codes here are also used by IDCardServiceProxy, so both sides must agree on them.
 */
package com.dralero.dev.idcard;

import android.os.Binder;
import android.os.RemoteException;

public abstract class IDCardServiceStub extends Binder implements IDCardService {

	private static final String DESCRIPTOR = "com.dralero.dev.idcard.IIDCard";

	static final int TRANSACTION_startRead = (Binder.FIRST_CALL_TRANSACTION);

	static final int TRANSACTION_close = (Binder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_open = (Binder.FIRST_CALL_TRANSACTION + 2);

	public IDCardServiceStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into a IIDCard interface, generating a proxy if
	 * needed.
	 */
	public static IDCardService asInterface(android.os.IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		// In the same process the binder is the stub itself and is returned directly; otherwise it
		// is wrapped in a proxy that transacts across processes.
		android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IDCardService))) {
			return ((IDCardService) iin);
		}
		return new IDCardServiceProxy(obj);
	}

	@Override
	public android.os.IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_startRead: {
			// Rejects a parcel whose interface token differs from the descriptor before any
			// argument is read.
			data.enforceInterface(DESCRIPTOR);
			int timeout = data.readInt();
			ReadListener listener = ReadListenerStub.asInterface(data.readStrongBinder());
			this.startRead(timeout, listener);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_close: {
			data.enforceInterface(DESCRIPTOR);
			this.close();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_open: {
			data.enforceInterface(DESCRIPTOR);
			this.open();
			reply.writeNoException();
			return true;
		}

		}
		// Unrecognised codes go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

}

/*
 * Receiving end of reading events: a subclass implements onError, onTimeout and onCardRead, and
 * onTransact unmarshals each incoming call, invokes the matching method, then writes an empty
 * no-exception reply. asInterface gives callers a ReadListener for any binder, local or remote.
 */
package com.dralero.dev.idcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class ReadListenerStub extends Binder implements ReadListener {

	private static final String DESCRIPTOR = "com.dralero.dev.idcard.IOnIDCardReadListener";

	/**
	 * These codes are numbered independently of IDCardServiceStub's; the sending side must use
	 * exactly these values.
	 */
	static final int TRANSACTION_onCardRead = (Binder.FIRST_CALL_TRANSACTION);
	static final int TRANSACTION_onTimeout = (Binder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_onError = (Binder.FIRST_CALL_TRANSACTION + 2);

	public ReadListenerStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into a ReadListener interface, generating a proxy
	 * if needed.
	 */
	public static ReadListener asInterface(IBinder b) {
		if ((b == null)) {
			return null;
		}
		// A local listener is returned as is; a remote one is wrapped in ReadListenerProxy.
		IInterface iin = b.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof ReadListener))) {
			return ((ReadListener) iin);
		}
		return new ReadListenerProxy(b);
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
		case TRANSACTION_onError: {
			data.enforceInterface(DESCRIPTOR);
			int errorCode = data.readInt();
			this.onError(errorCode);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onTimeout: {
			data.enforceInterface(DESCRIPTOR);
			this.onTimeout();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onCardRead: {
			data.enforceInterface(DESCRIPTOR);
			IDCardInfo cardInfo;
			// A leading int says whether an IDCardInfo follows: nonzero means the rest is read
			// through IDCardInfo.CREATOR in the field order of writeToParcel, and zero delivers
			// null.
			int info = data.readInt();
			if ((info != 0)) {
				cardInfo = (IDCardInfo) IDCardInfo.CREATOR.createFromParcel(data);
			} else {
				cardInfo = null;
			}
			this.onCardRead(cardInfo);
			reply.writeNoException();
			return true;
		}

		}
		return super.onTransact(code, data, reply, flags);
	}

}

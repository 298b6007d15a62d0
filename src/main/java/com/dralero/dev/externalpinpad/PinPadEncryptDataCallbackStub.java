/*
 * Receiving-side Binder base for PinPadEncryptDataCallback: subclasses implement onError and
 * onDataReady, and onTransact unpacks incoming parcels into those calls. asInterface gives
 * in-process callers the local object itself and wraps a remote binder in
 * PinPadEncryptDataCallbackProxy. Each case reads arguments in the same order the proxy writes
 * them.
 */
package com.dralero.dev.externalpinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PinPadEncryptDataCallbackStub extends Binder implements PinPadEncryptDataCallback {

	private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IPinPadEncryptDataCallback";
	
	/**
	 * These codes are shared with the proxy; changing one side alone would route calls to the
	 * wrong method.
	 */
	static final int TRANSACTION_onError = 1;
	static final int TRANSACTION_onDataReady = 2;
	
	public PinPadEncryptDataCallbackStub() {
		// Attaching the descriptor lets queryLocalInterface find this object, so same-process
		// callers skip parceling.
		this.attachInterface(this, DESCRIPTOR);
	}
	
	public static PinPadEncryptDataCallback asInterface(IBinder obj) {
		// A null binder gives a null callback rather than a proxy around nothing.
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof PinPadEncryptDataCallback) {
			return (PinPadEncryptDataCallback) iin;
		}
		return new PinPadEncryptDataCallbackProxy(obj);
	}
	
	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		// Answers a descriptor query with this interface's name.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case TRANSACTION_onError: {
			data.enforceInterface(DESCRIPTOR);
			int arg0 = data.readInt();
			String arg1 = data.readString();
			this.onError(arg0, arg1);
			// Marks success for the proxy's readException; an exception thrown by onError skips
			// this line and leaves onTransact.
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onDataReady: {
			data.enforceInterface(DESCRIPTOR);
			byte[] arg0 = data.createByteArray();
			this.onDataReady(arg0);
			reply.writeNoException();
			return true;
		}
		default:
			// Codes not listed here go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}

}

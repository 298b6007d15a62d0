/*
 * Receiving-side Binder base for PinPadInputPinCallback: subclasses implement the four event
 * methods, and onTransact decodes each incoming parcel and dispatches to the matching one.
 * asInterface returns the local object for in-process callers and a PinPadInputPinCallbackProxy
 * otherwise. Every case first checks the interface token, then reads arguments, calls the method
 * and writes the no-exception marker the sender reads.
 */
package com.dralero.dev.externalpinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PinPadInputPinCallbackStub extends Binder implements PinPadInputPinCallback {
	
	private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IPinPadInputPinCallback";
	
	/**
	 * Transaction codes must match what the sending proxy uses; they are numbered independently of
	 * the order the methods are declared in the interface.
	 */
	static final int TRANSACTION_onKeyEvent = 1;
	static final int TRANSACTION_onClear = 2;
	static final int TRANSACTION_onPinBlock = 3;
	static final int TRANSACTION_onCancel = 4;
	
	public PinPadInputPinCallbackStub() {
		// Registers this object under DESCRIPTOR so queryLocalInterface can return it directly.
		this.attachInterface(this, DESCRIPTOR);
	}
	
	public static PinPadInputPinCallback asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		// Non-null only when the binder is a local object registered with this descriptor; the
		// instanceof check guards the cast.
		android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof PinPadInputPinCallback) {
			return (PinPadInputPinCallback) iin;
		}
		return new PinPadInputPinCallbackProxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case TRANSACTION_onKeyEvent: {
			data.enforceInterface(DESCRIPTOR);
			// Byte first, then string, the order in which the sender must write them.
			byte arg0 = data.readByte();
			String arg1 = data.readString();
			this.onKeyEvent(arg0, arg1);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onClear: {
			data.enforceInterface(DESCRIPTOR);
			this.onClear();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onPinBlock: {
			data.enforceInterface(DESCRIPTOR);
			// createByteArray gives null when the sender wrote a null array, so onPinBlock may
			// receive null.
			byte[] arg0 = data.createByteArray();
			this.onPinBlock(arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onCancel: {
			data.enforceInterface(DESCRIPTOR);
			this.onCancel();
			reply.writeNoException();
			return true;
		}
		default:
			// Unlisted codes fall back to Binder's own handling.
			return super.onTransact(code, data, reply, flags);
		}
	}

}

/*
 * Server-side Binder base for ICCard: a service subclasses it to implement the five card
 * operations, and onTransact decodes each incoming parcel, calls the matching method and writes
 * its result. asInterface gives in-process callers the local object and wraps a remote binder in
 * ICCardProxy. The reply layout for each code must match what ICCardProxy reads: the no-exception
 * marker, then either an int or a 0/1 flag followed by a BinderRet.
 */
package com.dralero.dev.iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public abstract class ICCardStub extends Binder implements ICCard {

	private static final String DESCRIPTOR = "com.dralero.dev.iccard.IICCard";
	
	/**
	 * Codes shared with ICCardProxy; the two sides must stay in sync or calls reach the wrong
	 * method.
	 */
	static final int TRANSACTION_getCardStatus = 1;
	static final int TRANSACTION_reset = 2;
	static final int TRANSACTION_exchangeApdu = 3;
	static final int TRANSACTION_writeData = 4;
	static final int TRANSACTION_detectCard = 5;
	
	public ICCardStub() {
		// Registering the descriptor lets queryLocalInterface return this object to same-process
		// callers.
		this.attachInterface(this, DESCRIPTOR);
	}
	
	public static ICCard asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// Non-null only for a local binder carrying this descriptor; the instanceof check protects
		// the cast.
		if (iin != null && iin instanceof ICCard) {
			return (ICCard) iin;
		}
		
		return new ICCardProxy(obj);
	}
	
	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
		// Answers a descriptor query with the interface name.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case TRANSACTION_exchangeApdu: {
			data.enforceInterface(DESCRIPTOR);
			byte[] arg0 = data.createByteArray();
			BinderRet ret = this.exchangeApdu(arg0);
			// Written before the payload so the proxy's readException finds the success marker
			// first.
			reply.writeNoException();
			if (ret != null) {
				reply.writeInt(1);
				// The flag marks the object as a method return value, and it follows the 1 that
				// tells the proxy a BinderRet is present.
				ret.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				// 0 tells the proxy that no BinderRet follows, so its exchangeApdu returns null.
				reply.writeInt(0);
			}
			return true;
		}
		case TRANSACTION_detectCard: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.detectCard();
			reply.writeNoException();
			// Plain int result, read by the proxy right after readException.
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_writeData: {
			data.enforceInterface(DESCRIPTOR);
			byte[] arg0 = data.createByteArray();
			int _result = this.writeData(arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_getCardStatus: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getCardStatus();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_reset: {
			data.enforceInterface(DESCRIPTOR);
			BinderRet result = this.reset();
			reply.writeNoException();
			if (result != null) {
				reply.writeInt(1);
				// Same presence-flag layout as exchangeApdu, which the proxy's reset mirrors.
				result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;
		}
		default:
			// Other codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}
	
}

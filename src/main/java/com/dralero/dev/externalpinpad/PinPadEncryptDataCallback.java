/*
 * Binder callback interface that reports either an error code with a message, or a byte array once
 * data is ready.
 */
package com.dralero.dev.externalpinpad;

import android.os.IInterface;
import android.os.RemoteException;

public interface PinPadEncryptDataCallback extends IInterface {
	
	public void onError(int code, String msg) throws RemoteException;
	
	public void onDataReady(byte[] value) throws RemoteException;

}

/*
 * Binder callback interface with two notifications: a result code with a string value, and a
 * finish signal.
 */
package com.dralero.dev.externalpinpad;

import android.os.IInterface;
import android.os.RemoteException;

public interface PinPadEncryptCallback extends IInterface {
	
	public void onResult(int code, String value) throws RemoteException;
	
	public void onFinish() throws RemoteException;

}

/*
 * Binder callback interface for PIN entry events: a key event carrying a byte and a string, clear,
 * cancel, and the finished PIN block bytes.
 */
package com.dralero.dev.externalpinpad;

import android.os.IInterface;
import android.os.RemoteException;

public interface PinPadInputPinCallback extends IInterface {
	
	public void onClear() throws RemoteException;
	
	public void onPinBlock(byte[] value) throws RemoteException;
	
	public void onCancel() throws RemoteException;
	
	public void onKeyEvent(byte b, String arg1) throws RemoteException;

}

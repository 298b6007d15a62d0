package com.dralero.dev.idcard;

import android.os.RemoteException;

/**
 * Call back to receive info of id card reading.
 * 
 * @see ReadCallback for info about the 3 call back methods.
 */
public interface ReadListener extends android.os.IInterface {

	/**
	 * Binder form of ReadCallback. Each method may throw RemoteException.
	 */
	public void onError(int ret) throws RemoteException;

	public void onTimeout() throws RemoteException;

	public void onCardRead(IDCardInfo idinfo) throws RemoteException;
}

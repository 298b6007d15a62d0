package com.dralero.dev.idcard;

import android.os.RemoteException;

/**
 * API of the ID card service.
 */
public interface IDCardService extends android.os.IInterface {

	/**
	 * Start the id card reading process.
	 * 
	 * @param timeout
	 *            Timeout of waiting for an id card to present.
	 * @param listener
	 *            The call back.
	 * @throws RemoteException
	 *             if the operation fails.
	 */
	public void startRead(int timeout, ReadListener listener) throws RemoteException;

	/**
	 * Shutdown power of the id card reader.
	 * 
	 * @throws RemoteException
	 *             if the operation fails.
	 */
	public void close() throws RemoteException;

	/**
	 * Turn on the power of the id card reader.
	 * 
	 * @throws RemoteException
	 *             if the operation fails.
	 */
	public void open() throws RemoteException;

}

package com.dralero.dev.iccard;

import android.os.IInterface;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

/**
 * Binder interface for the IC card reader. Its int results are codes that ICCardService hands to
 * DeviceErrorUtil.
 */
public interface ICCard extends IInterface {
	
	/**
	 * <p>Exchange APDU.
	 * @param cmd : APDU cmd.
	 * @return {@link BinderRet}
	 * @throws RemoteException
	 */
	BinderRet exchangeApdu(byte[] cmd) throws RemoteException;
	
	/**
	 * <p>Write data to IC Card
	 * @param data : data to write.
	 * @return error number.
	 * @throws RemoteException
	 */
	int writeData(byte[] data) throws RemoteException;
	
	/**
	 * <p>Get IC card status.
	 * @return IC card status.
	 * @throws RemoteException
	 */
	int getCardStatus() throws RemoteException;
	
	/**
	 * <p>IC Card Reset.
	 * @return {@link BinderRet}
	 * @throws RemoteException
	 */
	BinderRet reset() throws RemoteException;
	
	/**
	 * <p>Detect IC Card present.
	 * @return error number.
	 * @throws RemoteException
	 */
	int detectCard() throws RemoteException;

}

/*
 * Lazily created singleton that gives app code blocking access to the IC card Binder service. Once
 * the DeviceService base delivers the binder through onBinderReady, each public method calls
 * ICCard and passes the returned code to DeviceErrorUtil.throwIfError. It then returns the data or
 * a flag. A RemoteException is printed and turned into a fallback return (null, false or 0), while
 * errors the device reports surface as DeviceException.
 */
package com.dralero.dev.iccard;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceService;
import com.dralero.dev.base.ServiceInfo2;
import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.error.DeviceException;

@ServiceInfo2(bName = "dralero_device_iccard", sName = "DeviceICCardService")
public class ICCardService extends DeviceService{
	
	/**
	 * Assigned in onBinderReady and null before it, so the public methods need the binder to have
	 * arrived first.
	 */
	private ICCard service;
	
	private static ICCardService instance;
	
	private ICCardService(Context context) throws Exception {
		super(context);
	}

	/**
	 * If the constructor throws, the exception is printed and null returned; instance stays null,
	 * so the next call tries to construct it again.
	 */
	public static ICCardService getInstance(Context context) {
		if (instance == null) {
			try {
				instance = new ICCardService(context);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
		return instance;
	}

	@Override
	protected void onBinderReady(IBinder binder) {
		// asInterface gives the local stub for an in-process binder, otherwise an ICCardProxy.
		service = ICCardStub.asInterface(binder);
	}
	
	public byte[] transceive(byte[] cmd) throws DeviceException {
		try {
			BinderRet ret = service.exchangeApdu(cmd);
			// throwIfError turns an error code into a DeviceException before the response data is
			// handed back.
			DeviceErrorUtil.throwIfError(ret.getCode());
			return ret.getData();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		// Reached only after a RemoteException, so callers get null instead of an exception.
		return null;
	}
	
	public boolean isCardPresent() throws DeviceException {
		try {
			int status = service.detectCard();
			DeviceErrorUtil.throwIfError(status);
			// true means detectCard returned a code that throwIfError let through; false comes
			// only from a failed Binder call.
			return true;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public byte[] resetCard() throws DeviceException {
		try {
			BinderRet ret = service.reset();
			// The reset response data is returned only after its code passes throwIfError.
			DeviceErrorUtil.throwIfError(ret.getCode());
			return ret.getData();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public boolean writeData(byte[] value) throws DeviceException {
		try {
			int status = service.writeData(value);
			DeviceErrorUtil.throwIfError(status);
			// true once writeData's code passes throwIfError; false only when the Binder call
			// failed.
			return true;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public int getCardStatus() throws DeviceException {
		try {
			int status = service.getCardStatus();
			DeviceErrorUtil.throwIfError(status);
			// The raw status is returned after the check, so callers see the value the service
			// reported.
			return status;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
}

package com.dralero.dev.idcard;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.DeviceService;
import com.dralero.dev.base.ServiceInfo2;

/**
 * Manager class for id card reading.
 */
@ServiceInfo2(bName = "dralero_device_idcard_service", sName = "DeviceIDCardService")
public class IDCardManager extends DeviceService {

	/**
	 * Bound to the main looper. Every callback from PostingReadListener is posted here.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());
	private static IDCardManager instance;
	private IDCardService service;

	private IDCardManager(Context context) throws Exception {
		super(context);
	}

	/**
	 * Get the singleton instance of this class.
	 * 
	 * @return Returns an instance of IDCardManager.
	 */
	public static IDCardManager getInstance(Context context) {
		// Only the first context is used, and later calls return the same instance. If
		// construction throws, null is returned and the next call tries again.
		if (instance == null) {
			try {
				instance = new IDCardManager(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return instance;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dralero.dev.base.DeviceService#onBinderReady(android.os.IBinder)
	 */
	@Override
	protected void onBinderReady(IBinder binder) {
		// service stays null until this runs, so openDevice, closeDevice and readCard need the
		// binder to be ready first.
		service = IDCardServiceStub.asInterface(binder);
	}

	/**
	 * Power off idcard device.
	 */
	public void closeDevice() {
		try {
			service.close();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Power on idcard device.
	 */
	public void openDevice() {
		try {
			service.open();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Start reading the id card in the card reader.
	 * 
	 * @param timeout
	 *            card reading timeout.
	 * @param callback
	 *            the call back implementation.
	 */
	public void readCard(int timeout, ReadCallback callback) {
		try {
			// Each read wraps the callback in a new listener. A RemoteException here is only
			// logged, so the callback hears nothing.
			service.startRead(timeout, new PostingReadListener(this, callback));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

}

/*
 * Wakes the PrinterService call blocked in lock.wait(). Each event stores a status under
 * service.lock, 0 when started, and notifies. The waiting call throws PrinterException on a
 * nonzero status.
 */
package com.dralero.dev.printer;

import android.os.RemoteException;

class ServiceCallback extends PrinterStateListenerStub {

	final PrinterService service;
	
	ServiceCallback(PrinterService service)
	{
		this.service = service;
	}
	
	@Override
	public void onStateChanged(int state, String msg) throws RemoteException {
		synchronized(service.lock)
		{
			service.status = (short) state;
			service.lock.notify();
		}
	}

	@Override
	public void onStarted() throws RemoteException {
		synchronized(service.lock)
		{
			service.status = 0;
			service.lock.notify();
		}
	}
}

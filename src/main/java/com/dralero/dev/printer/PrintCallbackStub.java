/*
 * Forwards binder-thread printer events to a PrintCallback through the service's main-looper
 * handler: onStateChanged becomes onError with state and message, and onStarted becomes
 * onComplete.
 */
package com.dralero.dev.printer;

import android.os.RemoteException;

class PrintCallbackStub extends PrinterStateListenerStub 
{
	final PrinterService service;
	PrintCallback callback;
	
	public PrintCallbackStub(PrinterService service, PrintCallback callback)
	{
		this.service = service;
		this.callback = callback;
	}
	
	@Override
	public void onStateChanged(int state, String msg) throws RemoteException {
		//while print events arrive in binder thread,
		//send it to UI
		service.handler.post(new ErrorRunnable(this, state, msg));
	}

	@Override
	public void onStarted() throws RemoteException {
		service.handler.post(new CompleteRunnable(this));
	}
	
}

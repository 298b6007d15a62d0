/*
 * Receives print results from the service and hands them to the owning device's notifyResult,
 * which reposts them onto the main thread.
 */
package com.renletro.device;

import android.os.RemoteException;

import com.renletro.print.PrintCallbackStub;

class PrinterCallback extends PrintCallbackStub {

	final BasePrintDevice owner;

	PrinterCallback(BasePrintDevice owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int result, String text) throws RemoteException {
		owner.notifyResult(result, text);
	}
	
}

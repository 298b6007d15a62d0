/*
 * Receives scan results from the service and posts each result with its value to ScannerDevice's
 * main-thread handler; results are dropped while that handler is null.
 */
package com.renletro.device;

import android.os.Message;
import android.os.RemoteException;

import com.renletro.scan.ScanCallbackStub;

class ScannerCallback extends ScanCallbackStub {

	final ScannerDevice owner;

	ScannerCallback(ScannerDevice owner) {
		this.owner = owner;
	}
	
	@Override
	public void onScanResult(int result, String value) throws RemoteException {
		if (owner.handler != null) {
			Message msg = owner.handler.obtainMessage(0);
			msg.arg1 = result;
			msg.obj = value;
			owner.handler.sendMessage(msg);
		}
	}

}

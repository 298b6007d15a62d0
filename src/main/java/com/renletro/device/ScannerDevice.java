/*
 * Binds to the scan service and relays scan results to a ScanListener on the main thread:
 * ScannerCallback posts messages to handler, and handleMessage passes their result and string
 * value on. Binding happens only if the SDK is connected at construction, and a missing service is
 * reported through the SDK.
 */
package com.renletro.device;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import api.ScanListener;
import api.Scanner;
import com.renletro.wui.WuiService;
import com.renletro.scan.IScanService;
import com.renletro.scan.ScanServiceStub;
import errors.DeviceException;

final class ScannerDevice implements Handler.Callback, Scanner {
	
	Handler handler = null;
	private ScanListener scanListener;
	private IScanService scanService;
	private ScannerCallback callbackStub = new ScannerCallback(this);

	protected ScannerDevice() throws DeviceException {
		if (deviceManager.isConnected()) {
			bindScanService();
		}
	}

	private WeiposSdk deviceManager = (WeiposSdk) WeiposSdk.getInstance();

	private void bindScanService() {
		WuiService uiService = deviceManager.getUiService();
		try {
			IBinder b = uiService.getServiceBinder("service_scan");
			if (b != null) {
				scanService = ScanServiceStub.asInterface(b);
				handler=null;
				// The handler runs on the main looper, so the listener runs on the UI thread; it
				// is made only when a binder was found.
				handler = new Handler(Looper.getMainLooper(), this);
			} else {
				deviceManager.postError(String.format("不支持 %s能力！", "Scanner"));
				;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			deviceManager.postError(e.getMessage());
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (scanListener!=null) {
			// ScannerCallback stores a String or null in obj, so the cast holds for its messages.
			scanListener.onResult(msg.arg1, (String)msg.obj);
		}

		return false;
	}

}

/*
 * Binds to the PSAM service when the SDK is connected at construction and registers the SDK's
 * package name with it; a missing service or a remote failure is reported through the SDK instead
 * of thrown.
 */
package com.renletro.device;

import android.os.IBinder;
import android.os.RemoteException;

import api.PsamManager;
import com.renletro.wui.WuiService;
import com.renletro.psam.IPsamService;
import com.renletro.psam.PsamServiceStub;
import errors.DeviceException;

final class PsamDevice implements PsamManager {

	private IPsamService psamService;

	PsamDevice() throws DeviceException {
		if(deviceManager.isConnected()) {
			bindPsamService();
		} 
	}

	/**
	 * Assigned before the constructor body runs, since Java runs field initializers first.
	 */
	private WeiposSdk deviceManager = (WeiposSdk) WeiposSdk.getInstance();

	private void bindPsamService() {
		WuiService uiService = deviceManager.getUiService();
        try {
            IBinder b = uiService.getServiceBinder("service_psam");
            if (b != null) {
            	psamService = PsamServiceStub.asInterface(b);
				// The package name reported by the SDK is what the service is registered with.
				psamService.register(deviceManager.getPackageName());
            } else {
            	deviceManager.postError(String.format("不支持 %s能力！", "PsamManager"));;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            deviceManager.postError(e.getMessage());
        }
	}

}

/*
 * Binds to the LED service through the SDK's UI service when the SDK is connected at construction,
 * keeping the interface in ledService; a missing service or a remote failure is reported through
 * the SDK.
 */
package com.renletro.device;

import android.os.IBinder;
import android.os.RemoteException;

import api.LedLightManager;
import com.renletro.wui.WuiService;
import com.renletro.led.ILedService;
import com.renletro.led.LedServiceStub;
import errors.DeviceException;

final class LedDevice implements LedLightManager {

	private ILedService ledService;

	/**
	 * deviceManager is already assigned when this body runs, because Java runs field initializers
	 * before the constructor body wherever the field is declared.
	 */
	LedDevice() {
		if(deviceManager.isConnected()) {
			bindLedService();
		}
	}
	
	private WeiposSdk deviceManager = (WeiposSdk) WeiposSdk.getInstance();

	private void bindLedService() throws DeviceException {
		WuiService uiService = deviceManager.getUiService();
        try {
            IBinder b = uiService.getServiceBinder("service_leds");
            if (b != null) {
            	// Only the interface is stored; nothing is registered with the service.
            	ledService = LedServiceStub.asInterface(b);
            } else {
            	deviceManager.postError(String.format("不支持 %s能力！", "LedLightManager"));;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            deviceManager.postError(e.getMessage());
        }
	}

}

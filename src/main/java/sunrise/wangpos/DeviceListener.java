/*
 * Receives SDK initialization events for WangPosDevice. On connect it stores the SDK singleton's
 * device info in the reader's jsonInfo; an SdkException leaves jsonInfo unchanged, and disconnect
 * and error events do nothing.
 */
package sunrise.wangpos;

import com.renletro.device.WeiposSdk;

import error2.SdkException;

import sdkapi.InitListener;

class DeviceListener implements InitListener {
	final WangPosDevice reader;

	DeviceListener(WangPosDevice reader) {
		this.reader = reader;
	}

	@Override
	public void onConnected() {
		try {
			reader.jsonInfo = WeiposSdk.getInstance().getDeviceInfo();
		} catch (SdkException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDisconnected() {

	}

	@Override
	public void onError(String arg0) {

	}

}

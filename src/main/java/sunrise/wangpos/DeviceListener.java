package sunrise.wangpos;

import com.renletro.device.WeiposSdk;

import listener.DeviceStateListener;

class DeviceListener implements DeviceStateListener {
	final WangPosDevice reader;

	DeviceListener(WangPosDevice reader) {
		this.reader = reader;
	}

	@Override
	public void onConnected() {
		// Refreshes the cached device info on every connect. Disconnect and error events are
		// ignored.
		reader.jsonInfo = WeiposSdk.getInstance().getDeviceInfo();
	}

	@Override
	public void onDisconnected() {

	}

	@Override
	public void onError(String arg0) {

	}

}

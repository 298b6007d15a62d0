package device2;

import config.DeviceSpec;

/**
 * 设备状态异常
 *
 */
public class DeviceStateException extends DeviceRuntimeException {

	private static final long serialVersionUID = 4811377852658581775L;

	/**
	 * 发生状态错误的设备
	 */
	private DeviceSpec device;

	/**
	 * Code is always -104; the device is stored as given, null included.
	 */
	public DeviceStateException(DeviceSpec device,String msg) {
		super(-104, msg);
		this.device = device;
	}

	public DeviceSpec getDevice() {
		return device;
	}
}

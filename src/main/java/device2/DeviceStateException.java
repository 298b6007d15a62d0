/*
 * Unchecked error with code -104 that also records which device model was in the wrong state,
 * readable through getDevice.
 */
package device2;

import device2.DeviceModel;

/**
 * 设备状态异常
 *
 */
public class DeviceStateException extends DeviceRuntimeException {

	private static final long serialVersionUID = 4811377852658581775L;

	/**
	 * 发生状态错误的设备
	 */
	private DeviceModel device;

	public DeviceStateException(DeviceModel device,String msg) {
		super(-104, msg);
		this.device = device;
	}

	public DeviceModel getDevice() {
		return device;
	}
}

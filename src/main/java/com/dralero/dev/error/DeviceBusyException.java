/*
 * Busy-device exception with a fixed description; DeviceErrorUtil maps it to and from ERROR_BUSY
 * (-3).
 */
package com.dralero.dev.error;

public class DeviceBusyException extends DeviceException {
	
	private static final long serialVersionUID = 4861091118087078970L;

	/* (non-Javadoc)
	 * @see com.dralero.dev.error.DeviceException#getDescription()
	 */
	@Override
	public String getDescription() {
		return "设备忙";
	}

}

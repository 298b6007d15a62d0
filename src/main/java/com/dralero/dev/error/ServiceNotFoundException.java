/*
 * Exception for a device service that does not exist, mapped to and from ERROR_SERVICE_NOT_FOUND
 * (-5).
 */
package com.dralero.dev.error;

public class ServiceNotFoundException extends DeviceException {

	private static final long serialVersionUID = -2457608709819394636L;

	/* (non-Javadoc)
	 * @see com.dralero.dev.error.DeviceException#getDescription()
	 */
	@Override
	public String getDescription() {
		return "设备服务不存在";
	}

}

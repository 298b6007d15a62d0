/*
 * Exception for a device exchange or operation that timed out; DeviceErrorUtil maps it to and from
 * ERROR_TIMEOUT (-2).
 */
package com.dralero.dev.error;

public class DeviceTimeoutException extends DeviceException {
	
	
	private static final long serialVersionUID = -5037834005984619897L;

	/* (non-Javadoc)
	 * @see com.dralero.dev.error.DeviceException#getDescription()
	 */
	@Override
	public String getDescription() {
		return "设备通讯或操作超时";
	}

}

/*
 * Service initialization failure, mapped to and from ERROR_INIT_FAILED (-4).
 */
package com.dralero.dev.error;

public class ServiceInitException extends DeviceException
{

	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see com.dralero.dev.error.DeviceException#getDescription()
	 */
	@Override
	public String getDescription() {
		return "设备服务初始化不成功，请确保cpu通讯成功";
	}

}

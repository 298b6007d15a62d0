/*
 * Fallback for codes DeviceErrorUtil cannot decode, and also the exception for ERROR_UNKNOWN (-1).
 */
package com.dralero.dev.error;

/**
 * 未知错误异常
 */
public class UnknownException extends DeviceException {

	private static final long serialVersionUID = 1L;

	/*
	 * (non-Javadoc)
	 * @see com.dralero.dev.error.DeviceException#getDescription()
	 */
	@Override
	public String getDescription() {
		return "未知错误";
	}

}

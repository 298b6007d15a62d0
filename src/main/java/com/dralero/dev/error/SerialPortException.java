/*
 * Base for serial port errors. It gives texts for an open failure and for a closed or unopened
 * port, and the bare number for any other code.
 */
package com.dralero.dev.error;

/**
 * 串口异常
 */
public abstract class SerialPortException extends DeviceIndicationException {
	
	private static final long serialVersionUID = 4467948701092148067L;

	/**
	 * 构造函数
	 * 
	 * @param deviceId 串口设备id
	 * @param errorCode 错误码
	 */
	public SerialPortException(byte deviceId, short errorCode) {
		super(deviceId, errorCode);
	}
	
	
	/* (non-Javadoc)
	 * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
	 */
	@Override
	public String getDescription() {
		int errorCode = getErrorCode();
		
		// The code is compared as an int; ERROR_OPEN_FAILED is a byte constant, so its value in
		// this comparison is -110.
		switch (errorCode) {
		case DeviceIndicationException.ERROR_OPEN_FAILED:
			return "打开失败";
		case -1:
			return "串口已关闭或未打开";
		default:
			return String.valueOf(getErrorCode());
		}
	}
}

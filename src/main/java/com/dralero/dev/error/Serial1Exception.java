/*
 * Serial port 1 error. Its id SERIAL1_ID (-127) is the key for this class in DeviceErrorUtil, and
 * the description puts the port name before the shared serial text.
 */
package com.dralero.dev.error;

/**
 * 串口1
 */
public class Serial1Exception extends SerialPortException {

	private static final long serialVersionUID = 2651239369633177805L;

	/**
	 * @param errorCode 错误状态码
	 */
	public Serial1Exception(short errorCode) {
		super(DeviceIndicationException.SERIAL1_ID, errorCode);
	}
	
	/* (non-Javadoc)
	 * @see com.dralero.dev.error.SerialPortException#getDescription()
	 */
	@Override
	public String getDescription() {
		return "串口1错误：" + super.getDescription();
	}

}

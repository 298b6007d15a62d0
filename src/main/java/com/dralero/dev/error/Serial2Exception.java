/*
 * Serial port 2 error using device id -126, the key that maps to this class in DeviceErrorUtil.
 * The description puts the port name before the shared serial text.
 */
package com.dralero.dev.error;

/**
 * 串口2
 *
 */
public class Serial2Exception extends SerialPortException {
	
	private static final long serialVersionUID = -2062459329507510017L;

	/**
	 * @param errorCode 错误状态码
	 */
	public Serial2Exception(short errorCode) {
		super((byte) -126, errorCode);
	}
	
	
	
	/* (non-Javadoc)
	 * @see com.dralero.dev.error.SerialPortException#getDescription()
	 */
	@Override
	public String getDescription() {
		return "串口2错误：" + super.getDescription();
	}

}

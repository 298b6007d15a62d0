/*
 * Keyboard device errors, device 1. Codes 0x81 to 0x84 stand for a password mismatch, a key fetch
 * failure, a PIN block failure and a PIN block timeout.
 */
package com.dralero.dev.error;

/**
 * 键盘设备错误异常
 */
public class KeyboardException extends DeviceIndicationException {

	private static final long serialVersionUID = 1L;
	
	/** 两次密码输入不一致 */
	public static final short ERROR_PASSWORD_MISMATCH = ERROR_MASK | 0x01;
	/** 获取密钥失败 */
	public static final short ERROR_GET_KEY_FAILED = ERROR_MASK | 0x02;
	/** 获取PinBlock失败 */
	public static final short ERROR_GET_PINBLOCK_FAILED = ERROR_MASK | 0x03;
	/** 获取PinBlock超时 */
	public static final short ERROR_PINBLOCK_TIMEOUT = ERROR_MASK | 0x04;
	
	public KeyboardException(short errorCode) {
        super((byte) 1, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        // Any other code, including one without the ERROR_MASK bit, falls to the default text,
        // which shows the number.
        switch (errorCode) {
        case ERROR_PASSWORD_MISMATCH:
            return "两次密码输入不一致";
        case ERROR_GET_KEY_FAILED:
            return "获取密钥失败";
        case ERROR_GET_PINBLOCK_FAILED:
            return "获取pinblock失败";
        case ERROR_PINBLOCK_TIMEOUT:
        	return "获取pinblock超时";
        default:
            return "密码键盘错误：" + getErrorCode();
        }
    }

}

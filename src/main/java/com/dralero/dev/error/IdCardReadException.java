/*
 * Errors from device 0. Codes 0x81 to 0x83 (ERROR_MASK plus 1 to 3) stand for cancel, failure and
 * timeout; any other code is described by its number.
 */
package com.dralero.dev.error;

public class IdCardReadException extends DeviceIndicationException {

	/**读卡取消*/
	public static final short ERROR_CANCELLED = ERROR_MASK | 0x01;
	/**读卡失败*/
	public static final short ERROR_FAILED = ERROR_MASK | 0x02;
	/**读卡超时*/
    public static final short ERROR_TIMEOUT = ERROR_MASK | 0x03;
    
	private static final long serialVersionUID = -58970261665358686L;
	
	public IdCardReadException(short errorCode) {
        super((byte) 0, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        // Switches on the stored code; for example, a packed -33024 (device 0, code 0x81) lands in
        // ERROR_CANCELLED.
        switch (errorCode) {
        case ERROR_CANCELLED:
            return "读卡取消";
        case ERROR_FAILED:
            return "读卡失败";
        case ERROR_TIMEOUT:
            return "读卡超时";
        default:
            return "身份证读取错误：" + getErrorCode();
        }
    }

}

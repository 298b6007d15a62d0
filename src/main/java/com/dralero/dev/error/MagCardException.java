/*
 * Errors from device 2. ERROR_CANCELLED (0x81) and ERROR_FAILED (0x82) have their own texts; any
 * other code is shown as a number.
 */
package com.dralero.dev.error;

public class MagCardException extends DeviceIndicationException {

	/**刷卡取消*/
	public static final short ERROR_CANCELLED = ERROR_MASK | 0x01;
	/**刷卡失败*/
	public static final short ERROR_FAILED = ERROR_MASK | 0x02;
	private static final long serialVersionUID = -58970261665358686L;
	
	/**
	 * 构造函数
	 * 
	 * @param errorCode 错误码
	 */
	public MagCardException(short errorCode) {
        super((byte) 2, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        // Example: code 0x82 gives the failure text, while 0x02, which lacks the ERROR_MASK bit,
        // gives the numeric default.
        switch (errorCode) {
        case ERROR_CANCELLED:
            return "刷卡被取消";
        case ERROR_FAILED:
            return "刷卡失败";
        default:
            return "磁条卡错误：" + getErrorCode();
        }
    }

}

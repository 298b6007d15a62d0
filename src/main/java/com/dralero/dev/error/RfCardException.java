/*
 * Errors from device 8. Only ERROR_REGISTER_FAILED (0x81) has its own text; every other code is
 * described by its number.
 */
package com.dralero.dev.error;

public class RfCardException extends DeviceIndicationException {

	/** 注册监听失败 */
	public static final short ERROR_REGISTER_FAILED = ERROR_MASK | 0x01;
	
	private static final long serialVersionUID = 5609543998278347822L;
	
	/**
	 * 构造函数
	 * @param errorCode 错误码
	 */
	public RfCardException(short errorCode) {
        super((byte) 8, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        // A code of 0x01, which lacks the ERROR_MASK bit, does not match here and gets the numeric
        // text.
        switch (errorCode) {
        case ERROR_REGISTER_FAILED:
            return "RF卡注册监听失败";
        default:
            return "RF卡错误：" + getErrorCode();
        }
    }

}

/*
 * Errors from device 15. ERROR_CANCELLED (0x81) and ERROR_FAILED (0x82) are named; other codes are
 * described by their number.
 */
package com.dralero.dev.error;

public class ScanDeviceException extends DeviceIndicationException {

	/** 扫码取消 */
	public static final short ERROR_CANCELLED = ERROR_MASK | 0x01;
	/** 扫码失败 */
	public static final short ERROR_FAILED = ERROR_MASK | 0x02;
    
	private static final long serialVersionUID = 1L;

	public ScanDeviceException(short errorCode) {
		super((byte) 15, errorCode);
	}

	/* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        // Example: the packed int -(0x820F) decodes to device 15 and code 0x82, which gives the
        // failure text.
        switch (errorCode) {
        case ERROR_CANCELLED:
            return "扫码被取消";
        case ERROR_FAILED:
            return "扫码失败";
        default:
            return "扫码设备错误：" + getErrorCode();
        }
    }

}

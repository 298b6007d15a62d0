/*
 * Base of all device exceptions. Each subclass supplies a description text, which getMessage and
 * printStackTrace put before the usual detail message and stack trace.
 */
package com.dralero.dev.error;

public abstract class DeviceException extends Exception {
	
	private static final long serialVersionUID = 1L;

	public DeviceException() {
	}
	
	public DeviceException(String detailMessage) {
		super(detailMessage);
	}
	
	/**
	 * 将该异常转成设备返回错误码
	 * 
	 * @return 设备返回错误码
	 */
	public int getErrorCode() {
		// Goes through DeviceErrorUtil, so the result follows its mapping;
		// DeviceIndicationException overrides this to return its raw device code.
		return DeviceErrorUtil.getErrorCode(this);
	}
	
	/**
	 * 获取错误信息
	 * 
	 * @return 错误信息
	 */
	public abstract String getDescription();
	
    /* (non-Javadoc)
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        return getDescription() + "\n" + super.getMessage();
    }

    /* (non-Javadoc)
     * @see java.lang.Throwable#printStackTrace()
     */
    @Override
    public void printStackTrace() {
        System.err.println(getDescription());
        super.printStackTrace();
    }
}

/*
 * General parameter error, mapped to and from ERROR_PARAM (-6). It can be built with or without a
 * detail message.
 */
package com.dralero.dev.error;

public class ParameterException extends DeviceException {

	private static final long serialVersionUID = 1L;

	public ParameterException() {
		super();
	}
	
	public ParameterException(String detailMessage) {
	   super(detailMessage);
	}

    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceException#getDescription()
     */
    @Override
    public String getDescription() {
        return "参数错误";
    }

}

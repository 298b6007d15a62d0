/*
 * Error from device 17, registered under key 17 in DeviceErrorUtil. It names no codes, so the
 * description carries the raw number.
 */
package com.dralero.dev.error;

public class Memory102CardException extends DeviceIndicationException
{

	private static final long serialVersionUID = 5609543998278347822L;
	
	public Memory102CardException(short errorCode) {
        super((byte) 17, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        return "Memory102卡错误：" + getErrorCode();
    }

}

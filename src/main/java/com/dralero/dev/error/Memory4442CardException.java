/*
 * Error from device 14, registered under key 14 in DeviceErrorUtil. It names no codes, so the
 * description carries the raw number.
 */
package com.dralero.dev.error;

public class Memory4442CardException extends DeviceIndicationException
{

	private static final long serialVersionUID = 5609543998278347822L;
	
    public Memory4442CardException(short errorCode) {
        super((byte) 14, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        return "Memory4442卡错误：" + getErrorCode();
    }

	
}

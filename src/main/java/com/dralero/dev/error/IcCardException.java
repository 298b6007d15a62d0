/*
 * IC card error for device 3. It names no codes of its own, so its description shows the raw code
 * number.
 */
package com.dralero.dev.error;

public class IcCardException extends DeviceIndicationException
{

	private static final long serialVersionUID = 2L;
	
	public IcCardException(short errorCode) {
        super((byte) 3, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        return "IC卡错误：" + getErrorCode();
    }

}

/*
 * Error for PSAM card 1, device id 4 in DeviceErrorUtil's table. It names no codes, so the
 * description gives the raw code.
 */
package com.dralero.dev.error;

public class Psam1Exception extends PsamException {

	private static final long serialVersionUID = 1L;
	
	public Psam1Exception(short errorCode) {
        super((byte) 4, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        return "PSAM卡1错误：" + getErrorCode();
    }

}

/*
 * Error for PSAM card 2, device id 5 in DeviceErrorUtil's table. It names no codes, so the
 * description gives the raw code.
 */
package com.dralero.dev.error;

public class Psam2Exception extends PsamException {

	private static final long serialVersionUID = 1L;
	
	public Psam2Exception(short errorCode) {
        super((byte) 5, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        return "PSAM卡2错误：" + getErrorCode();
    }

}

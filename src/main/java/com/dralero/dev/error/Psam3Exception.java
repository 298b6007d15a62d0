/*
 * Error for PSAM card 3, device id 6 in DeviceErrorUtil's table. It names no codes, so the
 * description gives the raw code.
 */
package com.dralero.dev.error;

public class Psam3Exception extends PsamException {

	private static final long serialVersionUID = 1L;
	
	public Psam3Exception(short errorCode) {
        super((byte) 6, errorCode);
    }
    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
        return "PSAM卡3错误：" + getErrorCode();
    }

}

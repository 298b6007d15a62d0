/*
 * Printer error for device 7 whose raw code is a status bitmask. The constructor keeps only the
 * highest-priority flag that is set, so getDescription can match a single value.
 */
package com.dralero.dev.error;

/**
 * 打印错误
 */
public class PrinterException extends DeviceIndicationException {
	
	
	/** 打印机正常 */
	public final static short STATUS_NORMAL = (short) 0x00;
	public final static short STATUS_FLAG_88 = (short) 0x88;
	
	//---------------打印机错误码-------------------//

	/** 高温标志位 */
	public final static short HIGH_TEMPERATURE_FLAG = (short) (0x01 << 4);
	/** 缺纸标志位 */
	public final static short OUT_OF_PAPER_FLAG = (short) (0x01 << 5);
	/** 过热标志位 */
	public final static short OVERHEAT_FLAG = (short) (0x01 << 3);
	/** 低电压标志位 */
	public final static short LOW_VOLTAGE_FLAG = (short) (0x01 << 2);
	
	private static final long serialVersionUID = 1L;
	
	public PrinterException(short errorCode) {
		// Example: status 0x30 has both the 0x10 high-temperature bit and the 0x20 out-of-paper
		// bit, so the code kept is 0x10. A status with none of the four flag bits, such as 0x01,
		// stays unchanged.
		super((byte) 7, errorCode);
		//异常处理
		if ((errorCode & HIGH_TEMPERATURE_FLAG) != 0) {
			//错误优先级：高温>过热>缺纸>低压
			this.errorCode = HIGH_TEMPERATURE_FLAG;
		} else if ((errorCode & OVERHEAT_FLAG) != 0) {
			this.errorCode = OVERHEAT_FLAG;
		} else if ((errorCode & OUT_OF_PAPER_FLAG) != 0) {
			//缺纸
			this.errorCode = OUT_OF_PAPER_FLAG;
		} else if ((errorCode & LOW_VOLTAGE_FLAG) != 0) {
			this.errorCode = LOW_VOLTAGE_FLAG;
		}
	}

    
    /* (non-Javadoc)
     * @see com.dralero.dev.error.DeviceIndicationException#getDescription()
     */
    @Override
    public String getDescription() {
    	// The default branch prints the raw code, which is what remains when no flag bit matched
    	// in the constructor.
    	int errorCode = getErrorCode();
    	
        switch (errorCode) {
        case LOW_VOLTAGE_FLAG:
            return "打印机电量过低";
        case OVERHEAT_FLAG:
            return "打印机过热";
        case HIGH_TEMPERATURE_FLAG:
        	return "打印机高温";
        case OUT_OF_PAPER_FLAG:
        	return "打印机缺纸";
        default:
            return "打印机错误：" + getErrorCode();
        }
    }

	
}

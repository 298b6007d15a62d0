/*
 * Device-specific error holding a device id byte and a short error code, which travel packed into
 * one negative int. The int constructor and deviceOf/errorCodeOf unpack it, and toErrorCode packs
 * it again. Subclasses fix the device id and add texts for their codes.
 */
package com.dralero.dev.error;

/**
 * 设备错误错误码
 */
public class DeviceIndicationException extends DeviceException {

	private static final long serialVersionUID = 1218905775878782539L;
	/** 标识错误码 */
	protected static final short ERROR_MASK = (short) (1 << 7);
	
	
	public static final byte SERIAL1_ID = -127;
	
	
	public static final byte ERROR_CODE_87 = (byte) 0x87;
	public static final byte ERROR_CODE_91 = (byte) 0x91;
	public static final byte ERROR_OPEN_FAILED = (byte) 0x92;
	public static final byte ERROR_CODE_93 = (byte) 0x93;

	/** 设备ID */
	protected byte deviceId;
	/** 异常错误码 */
	protected short errorCode;

	
	public static byte deviceOf(int errorCode) {
		return new DeviceIndicationException(errorCode).getDeviceId();
	}
	
	public static short errorCodeOf(int errorCode) {
		return (short) new DeviceIndicationException(errorCode).getErrorCode();
	}
	
	public DeviceIndicationException(byte deviceId, short errorCode) {
		super();
		this.deviceId = deviceId;
		this.errorCode = errorCode;
	}
	
	/**
	 * 设备错误码转换为设备异常标识
	 * @param errorCode 设备错误码
	 */
	public DeviceIndicationException(int errorCode)
	{
		// Negate first; the low byte is then the device id and the next 16 bits the code. Example:
		// -33026 becomes 0x8102, giving device 2 and code 0x81.
		byte deviceId = (byte) (-(errorCode) & 0xff);
		short code =  (short) (((-(errorCode)) >> 8 & 0xffff) ); 
		this.deviceId = deviceId;
		this.errorCode = code;
	}
	
	
	

	public DeviceIndicationException(String detailMessage) {
		super(detailMessage);
	}

	
	/**
	 * Returns the raw device code, not the DeviceErrorUtil mapping; toErrorCode gives the packed
	 * int.
	 */
	@Override
	public int getErrorCode() {
		return errorCode;
	}
	
	
	/* (non-Javadoc)
	 * @see com.dralero.dev.error.DeviceException#getDescription()
	 */
	@Override
	public String getDescription() {
		return "DeviceIndicationException 异常";
	}


	public byte getDeviceId() {
		return deviceId;
	}

	/**
	 * 以设备错误码形式返回异常标识
	 * @return int类型错误码
	 */
	public int toErrorCode() {
		// Inverse of the int constructor: code 0x81 with device 2 gives -(0x8100 | 0x02) = -33026.
		return -(((this.errorCode << 8) & 0xffff00) | (this.deviceId & 0xff));
	}
	
    
	
	public void setDeviceId(byte deviceId) {
		this.deviceId = deviceId;
	}

	public void setErrorCode(short errorCode) {
		this.errorCode = errorCode;
	}

	

    /* (non-Javadoc)
     * @see java.lang.Throwable#printStackTrace()
     */
    @Override
    public void printStackTrace() {
        System.err.println("Device inidication exception, [Device:" + deviceId + " | Error:" + errorCode + "]");
        super.printStackTrace();
    }
	
}

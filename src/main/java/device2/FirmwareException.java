/*
 * Unchecked firmware failure with code -101. The public detail field is never set here, so it
 * starts null.
 */
package device2;

/**
 * 底层固件操作异常
 *
 */
public class FirmwareException extends DeviceRuntimeException {

	private static final long serialVersionUID = 2489279709641553886L;

	/**
	 * 底层错误详情(如果有的话)
	 */
	public String detail;

	public FirmwareException(String msg) {
		super(-101, msg);
	}

}

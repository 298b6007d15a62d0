/*
 * Unchecked counterpart of the coded exception. It is the base of the state, firmware, argument,
 * native and status-check exceptions, each of which fixes its own negative code.
 */
package device2;

/**
 * 设备相关的操作异常
 *
 */

public class DeviceRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 8115746699794950327L;
	// 错误码
	public int code;

	public DeviceRuntimeException(int errorCode, String message) {
		super(message);
		this.code = errorCode;
	}

	public DeviceRuntimeException(int errorCode, String message, Throwable cause) {
		super(message, cause);
		this.code = errorCode;
	}

	public int getCode() {
		return code;
	}

	/**
	 * The message reads as "(code)message", e.g. "(-102)bad length".
	 */
	public String getLocalizedMessage() {
		return "(" + code + ")" + super.getLocalizedMessage();
	}

}

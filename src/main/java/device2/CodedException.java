/*
 * Checked exception base that pairs a message with an integer error code. Subclasses such as the
 * timeout exception pass their fixed code in through these constructors.
 */
package device2;

/**
 * 包含一个错误码的，并支持携带诱因的异常
 *
 */
public class CodedException extends Exception {
	private static final long serialVersionUID = 3539744546589640702L;
	// 错误码
	public int code;

	public CodedException(int errorCode, String message) {
		super(message);
		this.code = errorCode;
	}

	public CodedException(int errorCode, String message, Throwable cause) {
		super(message, cause);
		this.code = errorCode;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Puts the code in parentheses before the message, e.g. code -108 with message "late" gives
	 * "(-108)late".
	 */
	public String getLocalizedMessage() {
		return "(" + code + ")" + super.getLocalizedMessage();
	}

}

/*
 * Checked exception for device timeouts. Both constructors fix the error code at -108, and the
 * second also keeps the cause.
 */
package device2;

/**
 * 可检查的超时异常
 */

public class CheckedTimeoutException extends CodedException {

	private static final long serialVersionUID = 2865916512858536738L;

	public CheckedTimeoutException(String errorMsg) {
		super(-108, errorMsg);
	}

    public CheckedTimeoutException(String errorMsg, Throwable throwable) {
        super(-108, errorMsg, throwable);
    }
}

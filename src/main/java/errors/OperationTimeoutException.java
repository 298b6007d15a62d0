/*
 * Checked exception for an operation that ran out of time; it extends PosDeviceException, so
 * callers must catch or declare it.
 */
package errors;

public class OperationTimeoutException extends PosDeviceException {
 
	private static final long serialVersion = 8323068427519122516L;

	public OperationTimeoutException() {}
	public OperationTimeoutException(String message) {
		super(message);
	}

	public OperationTimeoutException(String message, Throwable cause) {
		super(message, cause);
	}

	public OperationTimeoutException(Throwable cause) {
		super(cause);
	}
	/**
	 * Returns constant timeout text regardless of the message or cause passed to the constructor.
	 */
	@Override
	public String describeError() {
        return "Operation timeout!";
    }
}

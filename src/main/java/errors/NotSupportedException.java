/*
 * Checked exception for an operation the SDK or hardware does not support; constructors forward
 * message and cause to the base class.
 */
package errors;

public class NotSupportedException extends PosDeviceException {

	private static final long serialVersion = 2975865503741011861L;

	public NotSupportedException() {}
	public NotSupportedException(String message) {
		super(message);
	}
	public NotSupportedException(String message, Throwable cause) {
		super(message, cause);
	}
	public NotSupportedException(Throwable cause) {
		super(cause);
	}
	/**
	 * Fixed description shared by every instance; the message given at construction is kept
	 * separately and returned by getMessage.
	 */
	@Override
	public String describeError() {
        return "The operation or the function is not supported for current SDK/Hardware !";
    }
}

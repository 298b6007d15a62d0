/*
 * Checked catch-all exception for errors with no more specific type; it extends PosDeviceException
 * and forwards message and cause.
 */
package errors;

public class UnexpectedErrorException extends PosDeviceException {

	private static final long serialVersion = 8612451431999960519L;

	public UnexpectedErrorException() {}
	public UnexpectedErrorException(String message) {
		super(message);
	}
	public UnexpectedErrorException(String message, Throwable cause) {
		super(message, cause);
	}
	public UnexpectedErrorException(Throwable cause) {
		super(cause);
	}
	/**
	 * Constant description that ignores the constructor message, which remains available through
	 * getMessage.
	 */
	@Override
	public String describeError() {
        return "Unexpected error occur!";
    }
}

/*
 * Checked base exception for device failures; its constructors forward message and cause to
 * Exception unchanged.
 */
package errors;

public class PosDeviceException extends Exception {

	private static final long serialVersion = 1136193940236894072L;

	public PosDeviceException() {}
	public PosDeviceException(String message) {
		super(message);
	}
	public PosDeviceException(String message, Throwable cause) {
		super(message, cause);
	}
	public PosDeviceException(Throwable cause) {
		super(cause);
	}
	/**
	 * Generic fallback text; subclasses such as DeviceNotOpenException override it to return their
	 * own fixed strings.
	 */
	public String describeError() {
        return "Exception occur during pos device operation!";
    }
}

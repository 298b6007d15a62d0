/*
 * Checked exception for a device that cannot be found; the four constructors pass message and
 * cause straight to PosDeviceException.
 */
package errors;

public class DeviceNotFoundException extends PosDeviceException {

	private static final long serialVersion = 1L;

	public DeviceNotFoundException() {}
	public DeviceNotFoundException(String message) {
		super(message);
	}

	public DeviceNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
	public DeviceNotFoundException(Throwable cause) {
		super(cause);
	}

	/**
	 * Fixed text, independent of any constructor message, which stays available through
	 * getMessage.
	 */
	@Override
	public String describeError() {
        return "Cannot find device!";
    }
}

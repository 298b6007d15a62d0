/*
 * Checked exception for opening a device that is already open; it extends PosDeviceException, so
 * callers must catch or declare it.
 */
package errors;

public class DeviceOpenedException extends PosDeviceException {

	private static final long serialVersion = 775254919822242857L;

	public DeviceOpenedException() {}
	
	public DeviceOpenedException(String message) {
		super(message);
	}

	public DeviceOpenedException(String message, Throwable cause) {
		super(message, cause);
	}

	public DeviceOpenedException(Throwable cause) {
		super(cause);
	}
	/**
	 * Constant description that ignores the constructor message; getMessage still carries any
	 * detail passed in.
	 */
	@Override
	public String describeError() {
        return "Device already opened!";
    }
}

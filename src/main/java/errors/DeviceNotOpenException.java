/*
 * Checked exception for using a device before it is open; constructors forward message and cause
 * to PosDeviceException unchanged.
 */
package errors;

public class DeviceNotOpenException extends PosDeviceException {

    private static final long serialVersion = -3693748800173552918L;

    public DeviceNotOpenException() {}
    public DeviceNotOpenException(String message) {
        super(message);
    }
    public DeviceNotOpenException(String message, Throwable cause) {
        super(message, cause);
    }
    public DeviceNotOpenException(Throwable cause) {
        super(cause);
    }
    /**
     * Returns the same string whatever message or cause was supplied, so callers needing detail
     * should also read getMessage or getCause.
     */
    @Override
    public String describeError() {
        return "Device not open!";
    }
}

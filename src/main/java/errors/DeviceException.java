package errors;

/**
 * Unchecked: the device wrapper declares it on methods that callers without a throws clause
 * use.
 */
public class DeviceException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}

/*
 * Unchecked error for bad arguments, always coded -102, with an optional cause.
 */
package device2;

/**
 * 非法参数异常
 */
public class InvalidArgsException extends DeviceRuntimeException {

	private static final long serialVersionUID = 6713752942107693804L;

	public InvalidArgsException(String msg) {
		super(-102,msg);
	}

    public InvalidArgsException(String msg, Throwable cause) {
        super(-102, msg, cause);
    }
}

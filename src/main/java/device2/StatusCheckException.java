/*
 * Unchecked error for failed status checks, coded -109, with an optional cause.
 */
package device2;

/**
 * 状态检查异常
 *
 */
public class StatusCheckException extends DeviceRuntimeException {

	private static final long serialVersionUID = 5338445597290910164L;

	public StatusCheckException(String msg) {
		super(-109, msg);
	}
	
    public StatusCheckException(String msg, Throwable cause) {
        super(-109, msg, cause);
    }

}

/*
 * Unchecked error coded -103 that can carry a string code from the lower layer.
 */
package device2;

/**
 * 携带底层错误码的异常
 *
 */
public class NativeException extends DeviceRuntimeException {

	private static final long serialVersionUID = 6506097048218911579L;

	private String nativeCode;

	public NativeException(String message) {
		super(-103, message);
	}

	public NativeException(String nativeCode, String message) {
		super(-103, message);
		this.nativeCode = nativeCode;
	}

	public NativeException(String message, Throwable cause) {
		super(-103, message, cause);
	}

	public String getNativeCode() {
		return this.nativeCode;
	}

	/**
	 * Appends the lower-layer code, which stays null unless the two-string constructor was used,
	 * e.g. "(-103)fail,nativeCode:null".
	 */
	public String getLocalizedMessage() {
		return super.getLocalizedMessage() + ",nativeCode:" + this.nativeCode;
	}
}

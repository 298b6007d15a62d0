/*
 * Checked exception for a permission refusal; each constructor hands its message and cause to
 * PosDeviceException unchanged.
 */
package errors;

public class PermissionDeniedException extends PosDeviceException {
	 
	private static final long serialVersion = 1149990948139378861L;

	public PermissionDeniedException() {}
	public PermissionDeniedException(String message) {
		super(message);
	} 
	public PermissionDeniedException(String message, Throwable cause){
		super(message, cause);
	}
	public PermissionDeniedException(Throwable cause){
		super(cause);
	}

	/**
	 * Fixed description independent of constructor arguments; any supplied message stays reachable
	 * through getMessage.
	 */
	@Override
	public String describeError() {
        return "Permission Deny!";
    }
}

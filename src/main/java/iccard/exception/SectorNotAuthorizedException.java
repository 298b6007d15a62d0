/*
 * IC card exception for using a sector that has not been authorized; describeError returns a fixed
 * English message, and the four constructors forward message and cause to IcCardException.
 */
package iccard.exception;

public class SectorNotAuthorizedException extends IcCardException {
	private static final long serialVersionUID = 7101656189764787793L;

	public SectorNotAuthorizedException() {
		super();
	}

	public SectorNotAuthorizedException(String message) {
		super(message);
	}

	public SectorNotAuthorizedException(String message, Throwable cause) {
		super(message, cause);
	}

	public SectorNotAuthorizedException(Throwable cause) {
		super(cause);
	}

	@Override
	public String describeError() {
		return "Current sector has not been authorized!";
	}
}

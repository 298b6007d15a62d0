/*
 * IC card exception for a failed sector authentication; describeError returns a fixed English
 * message, and each of the four constructors passes its message and cause straight to
 * IcCardException.
 */
package iccard.exception;

public class AuthorityFailedException extends IcCardException {
	private static final long serialVersionUID = 7101656189764787793L;

	public AuthorityFailedException() {
		super();
	}

	public AuthorityFailedException(String message) {
		super(message);
	}

	public AuthorityFailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public AuthorityFailedException(Throwable cause) {
		super(cause);
	}

	@Override
	public String describeError() {
		return "Failed to authority the special sector!";
	}
}

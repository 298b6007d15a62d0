/*
 * IC card exception for when no valid card can be found; describeError returns a fixed English
 * message, and the four constructors forward message and cause to IcCardException.
 */
package iccard.exception;

public class CardNotFoundException extends IcCardException {
	private static final long serialVersionUID = -3487809352556097894L;

	public CardNotFoundException() {
		super();
	}

	public CardNotFoundException(String message) {
		super(message);
	}

	public CardNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	public CardNotFoundException(Throwable cause) {
		super(cause);
	}

	@Override
	public String describeError() {
		return "Cannot find a valid IC card!";
	}
}

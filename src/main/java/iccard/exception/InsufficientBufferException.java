/*
 * IC card exception for a buffer too small for the data being received; describeError returns a
 * fixed English message, and the four constructors forward message and cause to IcCardException.
 */
package iccard.exception;

public class InsufficientBufferException extends IcCardException {
	private static final long serialVersionUID = -2405024364586250998L;

	public InsufficientBufferException() {
		super();
	}

	public InsufficientBufferException(String message) {
		super(message);
	}

	public InsufficientBufferException(String message, Throwable cause) {
		super(message, cause);
	}

	public InsufficientBufferException(Throwable cause) {
		super(cause);
	}

	@Override
	public String describeError() {
		return "The given buffer is not enough for data to receive!";
	}
}

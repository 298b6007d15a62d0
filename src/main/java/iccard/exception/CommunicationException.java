/*
 * IC card exception for a communication error with the card; describeError returns a fixed English
 * message, and the four constructors forward message and cause to IcCardException.
 */
package iccard.exception;

public class CommunicationException extends IcCardException {
	private static final long serialVersionUID = 4679295633927227471L;

	public CommunicationException() {
		super();
	}

	public CommunicationException(String message) {
		super(message);
	}

	public CommunicationException(String message, Throwable cause) {
		super(message, cause);
	}

	public CommunicationException(Throwable cause) {
		super(cause);
	}

	@Override
	public String describeError() {
		return "Communition error!";
	}
}

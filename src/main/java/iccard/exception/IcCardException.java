/*
 * Base of the IC card exceptions, extending PosDeviceException; every constructor forwards to the
 * parent, and describeError supplies a generic fallback message that AuthorityFailedException and
 * its sibling subclasses override.
 */
package iccard.exception;

import errors.PosDeviceException;

public class IcCardException extends PosDeviceException {
	private static final long serialVersionUID = 6856857831426865055L;

	public IcCardException() {
		super();
	}

	public IcCardException(String message) {
		super(message);
	}

	public IcCardException(String message, Throwable cause) {
		super(message, cause);
	}

	public IcCardException(Throwable cause) {
		super(cause);
	}

	@Override
	public String describeError() {
		return "Exception occur during IC card operation!";
	}
}

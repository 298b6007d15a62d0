package app.base.error;

/**
 * Base of the SDK's unchecked exceptions.
 */
public class BaseException extends RuntimeException {
    public BaseException() {
        super();
    }

    public BaseException(String detailMessage) {
        super(detailMessage);
    }
}

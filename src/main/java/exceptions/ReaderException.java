package exceptions;

/**
 * A card reader of a POS terminal failed.
 */
public class ReaderException extends FileException {
    public ReaderException() {
        super();
    }

    public ReaderException(String msg) {
        super(msg);
    }
}

package cipher;

/**
 * Input that a cipher cannot process, such as a block too large for the key.
 */
public class CipherDataException extends RuntimeException {
    public CipherDataException(String message) {
        super(message);
    }
}

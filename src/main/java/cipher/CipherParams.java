package cipher;

/**
 * Marker for the key parameters a CipherEngine is set up with.
 */
public interface CipherParams {
}

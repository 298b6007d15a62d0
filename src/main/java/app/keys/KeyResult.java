package app.keys;

/**
 * Result code of a key operation (codes 00, 02, 41, 43, 45, 47 on the wire).
 */
public enum KeyResult {
    SUCCESS, FAILED, KEY_INDEX_ERROR, KEY_CHECK_ERROR, DATA_LENGTH_ERROR, UNSUPPORTED
}

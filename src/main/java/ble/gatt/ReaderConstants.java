package ble.gatt;

/**
 * Replies that mean a command failed and is to be sent again.
 */
public class ReaderConstants {
    public static final String FAIL_RESPONSE = "6F00";
    public static final String ERROR_RESPONSE = "6F01";
    public static final String INVALID_RESPONSE = "6F02";
}

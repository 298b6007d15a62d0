package ble.gatt;

/**
 * A reply of the reader that is not card data: a heartbeat or status frame (23xx23) or a PIN
 * request.
 */
public class ResponseFrame {
    private final String data;

    public ResponseFrame(String data) {
        this.data = data;
    }

    /** The reply as hex. */
    public String getData() {
        return data;
    }
}

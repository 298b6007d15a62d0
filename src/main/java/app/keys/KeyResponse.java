package app.keys;

/**
 * Result of a key operation: its code, the data it produced and, for a key query, the check value.
 */
public class KeyResponse {

    private final KeyResult result;
    private final byte[] data;
    private final byte[] checkValue;

    public KeyResponse(KeyResult result, byte[] data) {
        this(result, data, null);
    }

    public KeyResponse(KeyResult result, byte[] data, byte[] checkValue) {
        this.result = result;
        this.data = data;
        this.checkValue = checkValue;
    }

    public KeyResult getResult() {
        return result;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getCheckValue() {
        return checkValue;
    }
}

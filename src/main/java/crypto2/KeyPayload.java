/*
 * Wraps key data for processPayload together with a mode byte that says how the optional extra
 * bytes were supplied: none, converted from a string, or taken as a byte array.
 */
package crypto2;

/**
 * 密钥数据包
 */

public class KeyPayload {

    private static final byte MODE_DEFAULT = 0;
    private static final byte MODE_STRING = 1;
    private static final byte MODE_BYTES = 2;
    private byte[] data;
    private byte mode; // 0 无附加数据，1 附加数据来自字符串，2 附加数据为字节数组
    private byte[] extra;

    public KeyPayload(byte[] data) {
        this.data = data;
        mode = MODE_DEFAULT;
    }

    public KeyPayload(byte[] data, String transKeyIndex) {
        this.data = data;
        mode = MODE_STRING;
        // Uses the platform default charset, and a null string throws here.
        extra = transKeyIndex.getBytes();
    }

    public KeyPayload(byte[] data, byte[] keyIndex) {
        this.data = data;
        mode = MODE_BYTES;
        this.extra = keyIndex;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getExtra() {
        return extra;
    }

    public byte getMode() {
        return mode;
    }
}

/*
 * Formats bytes as upper-case hex pairs separated by spaces, using two 256-entry lookup tables
 * built once in the static initializer. toHex covers the whole array by passing its full length to
 * toHexRange. toHexRange returns text markers instead of throwing for null, empty or too-large
 * offsets.
 */
package app.util;

public class HexUtil {
    private static final byte[] highDigits;
    private static final byte[] lowDigits;

    public HexUtil() {
    }

    public static String toHex(byte[] bytes) {
        // A null array passes length 0, but toHexRange returns "empty" before length is used.
        return toHexRange(bytes, 0, bytes == null ? 0 : bytes.length);
    }

    public static String toHexRange(byte[] bytes, int offset, int length) {
        if (bytes != null && bytes.length != 0) {
            if (offset >= bytes.length) {
                return "out of length,totallen:" + bytes.length + ",offset:" + offset;
            } else {
                // The first byte is written even when length is 0. With bytes {0x1F, 0x20, 0xFF},
                // offset 1 and length 5, the output is "20 FF" because the loop also stops at the
                // array end.
                StringBuffer buffer = new StringBuffer();
                // Masking with 0xff maps a negative byte such as -1 to 255, keeping the table
                // index within 0 to 255.
                int value = bytes[offset] & 0xff;
                buffer.append((char) highDigits[value]);
                buffer.append((char) lowDigits[value]);

                // Remaining bytes are separated by a space
                for (int index = offset + 1; index < bytes.length && index - offset < length; index++) {
                    buffer.append(' ');
                    int next = bytes[index] & 0xff;
                    buffer.append((char) highDigits[next]);
                    buffer.append((char) lowDigits[next]);
                }

                return buffer.toString();
            }
        } else {
            return "empty";
        }
    }

    static {
        byte[] digits = new byte[]{(byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7', (byte)'8', (byte)'9', (byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F'};
        byte[] high = new byte[256];
        byte[] low = new byte[256];

        for(int i = 0; i < 256; ++i) {
            // For i = 171 the high entry is digits[10] = 'A' and the low entry is digits[11] =
            // 'B', so each byte becomes two characters with one lookup each.
            high[i] = digits[i >>> 4];
            low[i] = digits[i & 15];
        }

        highDigits = high;
        lowDigits = low;
    }
}

package util;

import java.nio.charset.StandardCharsets;

/**
 * Hex text to bytes and back, and hex to the text it encodes.
 */
public class HexCodec {
    public static byte[] hexToBytes(String hex) {
        String clean = hex.replace(" ", "");
        byte[] out = new byte[clean.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(clean.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** The ASCII text whose bytes the hex gives, e.g. "3f4d" gives "?M". */
    public static String hexToString(String hex) {
        return new String(hexToBytes(hex), StandardCharsets.ISO_8859_1);
    }
}

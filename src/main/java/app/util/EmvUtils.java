package app.util;

import com.newland.mtypex.module.common.emv.EmvCodec;

import java.nio.charset.Charset;

import tlv.BerTlvContainer;
import tlv.TlvContainer;

/**
 * Hex, BCD and integer helpers of the protocol, and the factories of its TLV container and EMV codec.
 */
public final class EmvUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private static final EmvCodec CODEC = new EmvCodec();

    private EmvUtils() {
    }

    public static String bytesToHex(byte[] bytes) {
        return formatHex(bytes, 0, bytes.length * 2, true);
    }

    public static String toHexString(byte[] bytes) {
        return bytesToHex(bytes);
    }

    /** Hex text of the first nChars nibbles from offset, upper or lower case. */
    public static String formatHex(byte[] bytes, int offset, int nChars, boolean upper) {
        StringBuilder sb = new StringBuilder(nChars);
        for (int i = 0; i < nChars; i++) {
            int b = bytes[offset + i / 2] & 0xff;
            char c = HEX[(i % 2 == 0) ? b >>> 4 : b & 0x0f];
            sb.append(upper ? c : Character.toLowerCase(c));
        }
        return sb.toString();
    }

    /** BCD digits: nDigits nibbles from offset; leftAligned false drops a leading pad nibble of an odd count. */
    public static String bcdToString(byte[] bytes, int offset, int nDigits, boolean leftAligned) {
        String hex = formatHex(bytes, offset, (nDigits + 1) / 2 * 2, true);
        if (hex.length() == nDigits) {
            return hex;
        }
        return leftAligned ? hex.substring(0, nDigits) : hex.substring(hex.length() - nDigits);
    }

    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length:" + hex);
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex:" + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    public static byte[] hexStringToBytes(String hex) {
        return hexToBytes(hex);
    }

    public static byte[] parseHex(String hex) {
        return hexToBytes(hex);
    }

    /** Digits as BCD; an odd count is padded with 0 on the left (leftPad) or with F on the right. */
    public static byte[] toBcd(String digits, boolean leftPad) {
        if (digits.length() % 2 != 0) {
            digits = leftPad ? "0" + digits : digits + "F";
        }
        return hexToBytes(digits);
    }

    public static byte[] strToBcd(String digits, boolean leftPad) {
        return toBcd(digits, leftPad);
    }

    public static byte[] stringToBcd(String digits, boolean leftPad) {
        return toBcd(digits, leftPad);
    }

    public static byte[] toBytes(String digits, boolean leftPad) {
        return toBcd(digits, leftPad);
    }

    public static byte[] toBytes(String digits) {
        return toBcd(digits, true);
    }

    public static int bytesToInt(byte[] bytes, int offset, int len, boolean bigEndian) {
        int v = 0;
        for (int i = 0; i < len; i++) {
            int b = bytes[offset + (bigEndian ? i : len - 1 - i)] & 0xff;
            v = (v << 8) | b;
        }
        return v;
    }

    public static byte[] intToBytes(int value, int len, boolean bigEndian) {
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            byte b = (byte) (value >>> (8 * i));
            out[bigEndian ? len - 1 - i : i] = b;
        }
        return out;
    }

    public static byte[] intBytes(int value, int len, boolean bigEndian) {
        return intToBytes(value, len, bigEndian);
    }

    public static byte[] intBytesPadded(int value, int len, boolean bigEndian) {
        return intToBytes(value, len, bigEndian);
    }

    public static String padLeft(String s, int len, char pad) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < len; i++) {
            sb.append(pad);
        }
        return sb.append(s).toString();
    }

    /** Amount text: padded on the left to the twelve digits of an EMV amount. */
    public static String padLeft(String s, char pad) {
        return padLeft(s, 12, pad);
    }

    public static String padRight(String s, int len, char pad) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < len) {
            sb.append(pad);
        }
        return sb.toString();
    }

    /** The bytes padded on the right with pad to len (or cut to len). */
    public static byte[] padTo(byte[] bytes, int len, byte pad) {
        byte[] out = new byte[len];
        java.util.Arrays.fill(out, pad);
        System.arraycopy(bytes, 0, out, 0, Math.min(len, bytes.length));
        return out;
    }

    /** Drops trailing pad characters. */
    public static String stripPadding(String s, char pad) {
        int end = s.length();
        while (end > 0 && Character.toUpperCase(s.charAt(end - 1)) == Character.toUpperCase(pad)) {
            end--;
        }
        return s.substring(0, end);
    }

    /** Number of non-zero bytes in the range (zeroByte true) or of non-0xFF bytes (false). */
    public static int nonZeroCount(byte[] bytes, int offset, int len, boolean zeroByte) {
        int n = 0;
        for (int i = offset; i < offset + len && i < bytes.length; i++) {
            if (bytes[i] != (zeroByte ? 0 : (byte) 0xFF)) {
                n++;
            }
        }
        return n;
    }

    /** The account field of a PIN request: the account digits as ASCII. */
    public static byte[] accountHash(String account) {
        return account.getBytes(Charset.forName("US-ASCII"));
    }

    public static byte[] hashAccount(String account) {
        return accountHash(account);
    }

    public static byte[] encodeTag(int tag, boolean minimal) {
        return minimal ? BerTlvContainer.tagBytes(tag) : intToBytes(tag, 4, true);
    }

    public static TlvContainer create() {
        return new BerTlvContainer();
    }

    public static TlvContainer newTlvContainer() {
        return new BerTlvContainer();
    }

    public static TlvContainer createContainer() {
        return new BerTlvContainer();
    }

    public static EmvCodec createCodec() {
        return CODEC;
    }

    public static EmvCodec getEmvCodec() {
        return CODEC;
    }

    public static EmvCodec tagCodec() {
        return CODEC;
    }

    public static EmvCodec defaultFactory() {
        return CODEC;
    }

    public static EmvCodec getTagRegistry() {
        return CODEC;
    }
}

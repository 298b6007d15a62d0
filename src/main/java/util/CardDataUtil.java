package util;

/**
 * Fields of a magnetic-stripe track 2: PAN, separator ('=' or 'D'), expiry YYMM, service code.
 */
public class CardDataUtil {

    private static int separator(byte[] track2, int len) {
        for (int i = 0; i < len && i < track2.length; i++) {
            if (track2[i] == '=' || track2[i] == 'D' || track2[i] == 'd') {
                return i;
            }
        }
        return -1;
    }

    /** The card number: the digits before the separator (all of them when there is none). */
    public static String extractCardNo(byte[] track2, int len) {
        int end = separator(track2, len);
        if (end < 0) {
            end = Math.min(len, track2.length);
        }
        return new String(track2, 0, end);
    }

    /** The four expiry digits (YYMM) after the separator, or null. */
    public static String extractExpiry(byte[] track2) {
        int sep = separator(track2, track2.length);
        if (sep < 0 || sep + 5 > track2.length) {
            return null;
        }
        return new String(track2, sep + 1, 4);
    }

    /** The three service-code digits after the expiry, or null. */
    public static String extractServiceCode(byte[] track2) {
        int sep = separator(track2, track2.length);
        if (sep < 0 || sep + 8 > track2.length) {
            return null;
        }
        return new String(track2, sep + 5, 3);
    }

    /**
     * Masks the card number: with mask, all but the first 6 and last 4 digits become '*';
     * without, the number is returned as it is.
     */
    public static String maskCardNo(String cardNo, boolean mask) {
        if (cardNo == null || !mask || cardNo.length() <= 10) {
            return cardNo;
        }
        StringBuilder sb = new StringBuilder(cardNo.substring(0, 6));
        for (int i = 6; i < cardNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }
}

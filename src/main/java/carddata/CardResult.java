package carddata;

import com.renletro.util.IdCardParser;

import java.util.Map;

/**
 * One read identity card: the decoded fields, the 256-byte text block (textData), the photo,
 * and for failed or raw reads the error code and raw reply.
 */
public class CardResult {
    public String name;
    public String sex;
    public String ethnicity;
    public String birth;
    public String birthDisplay;
    public String address;
    public String cardNo;
    public String authority;
    public String period;
    public String periodDisplay;
    public String validFrom;
    public String validTo;
    /** "I" foreign permanent residence permit, "J" residence permit, else resident ID card. */
    public String cardKind;
    public String permitKind;
    public String chineseName;
    public String foreignName;
    public String foreignAuthority;
    public String foreignValidFrom;
    public String foreignValidTo;
    public String nationality;
    public String nationalityCode;
    public String cardVersion;
    public String passNumber;
    public String issueCount;
    public String displayName;
    public String dn;
    public String uuid;
    public String nfcSignature;
    public String timeTag;
    public String decodedText;
    public byte[] textData;
    public byte[] photo;
    public String rawText;
    public byte[] rawData;
    public byte[] cardData;
    public int errorCode;

    public static String readCardKind(byte[] text, int offset, int length) {
        return IdCardParser.readCardKind(text, offset, length);
    }

    public static Map<String, String> parseTypeI(byte[] text, Map<String, String> into) {
        return IdCardParser.parseTypeI(text, into);
    }

    public static Map<String, String> parseTypeJ(byte[] text, Map<String, String> into) {
        return IdCardParser.parseTypeJ(text, into);
    }

    /** "19900105" gives "1990.01.05"; other text is returned as it is. */
    public String formatDate(String date) {
        if (date == null || date.length() != 8) {
            return date;
        }
        return date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(6);
    }

    /** "20100101", "20200101" give "2010.01.01-2020.01.01"; an end that is no date (long-term) is kept. */
    public String formatPeriod(String from, String to) {
        return formatDate(from) + "-" + formatDate(to);
    }
}

package com.renletro.util;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes the 256-byte text block of an identity card (UCS-2, low byte first, fields padded with
 * spaces) into named fields. The card type is the 2 bytes at 248: "I" is a foreign permanent
 * residence permit, "J" a residence permit for Hong Kong, Macao and Taiwan residents, anything
 * else a resident ID card.
 */
public class IdCardParser {
    private static final String[] NATIONS = {"汉", "蒙古", "回", "藏", "维吾尔", "苗", "彝", "壮", "布依", "朝鲜",
            "满", "侗", "瑶", "白", "土家", "哈尼", "哈萨克", "傣", "黎", "傈僳", "佤", "畲", "高山", "拉祜", "水",
            "东乡", "纳西", "景颇", "柯尔克孜", "土", "达斡尔", "仫佬", "羌", "布朗", "撒拉", "毛南", "仡佬", "锡伯",
            "阿昌", "普米", "塔吉克", "怒", "乌孜别克", "俄罗斯", "鄂温克", "德昂", "保安", "裕固", "京", "塔塔尔",
            "独龙", "鄂伦春", "赫哲", "门巴", "珞巴", "基诺"};

    /** The text of length bytes at offset, trimmed. */
    public static String field(byte[] text, int offset, int length) {
        return new String(text, offset, length, StandardCharsets.UTF_16LE).trim();
    }

    public static String readCardKind(byte[] text, int offset, int length) {
        return field(text, offset, length);
    }

    /** Resident ID card. */
    public static Map<String, String> parse(byte[] text, Map<String, String> into) {
        Map<String, String> m = into == null ? new HashMap<String, String>() : into;
        check(text);
        m.put("ID_NAME", field(text, 0, 30));
        putGender(m, field(text, 30, 2));
        String nation = field(text, 32, 4);
        m.put("ID_NATION_CODE", nation);
        m.put("ID_NATION_NAME", nationName(nation));
        m.put("ID_BIRTHDAY", field(text, 36, 16));
        m.put("ID_ADDRESS", field(text, 52, 70));
        m.put("ID_NUMBER", field(text, 122, 36));
        m.put("ID_ASSIGN_ORG", field(text, 158, 30));
        m.put("ID_VALID_FROM", field(text, 188, 16));
        m.put("ID_VALID_TO", field(text, 204, 16));
        return m;
    }

    /** Foreign permanent residence permit ("I"). */
    public static Map<String, String> parseTypeI(byte[] text, Map<String, String> into) {
        Map<String, String> m = into == null ? new HashMap<String, String>() : into;
        check(text);
        m.put("ID_NAME", field(text, 0, 120));
        putGender(m, field(text, 120, 2));
        m.put("ID_NUMBER", field(text, 122, 30));
        m.put("ID_NATION_NAME", field(text, 152, 6));
        m.put("ID_CHINESE_NAME", field(text, 158, 30));
        m.put("ID_VALID_FROM", field(text, 188, 16));
        m.put("ID_VALID_TO", field(text, 204, 16));
        m.put("ID_BIRTHDAY", field(text, 220, 16));
        m.put("ID_VERSION", field(text, 236, 4));
        m.put("ID_ASSIGN_ORG", field(text, 240, 8));
        return m;
    }

    /** Residence permit for Hong Kong, Macao and Taiwan residents ("J"). */
    public static Map<String, String> parseTypeJ(byte[] text, Map<String, String> into) {
        Map<String, String> m = into == null ? new HashMap<String, String>() : into;
        check(text);
        m.put("ID_NAME", field(text, 0, 30));
        putGender(m, field(text, 30, 2));
        m.put("ID_BIRTHDAY", field(text, 36, 16));
        m.put("ID_ADDRESS", field(text, 52, 70));
        m.put("ID_NUMBER", field(text, 122, 36));
        m.put("ID_ASSIGN_ORG", field(text, 158, 30));
        m.put("ID_VALID_FROM", field(text, 188, 16));
        m.put("ID_VALID_TO", field(text, 204, 16));
        m.put("ID_ACESSNUM", field(text, 220, 18));
        m.put("ID_SIGNNUM", field(text, 238, 4));
        return m;
    }

    /** "01" is 汉 and so on through "56" 基诺; other codes give "". */
    public static String nationName(String code) {
        try {
            int n = Integer.parseInt(code);
            return n >= 1 && n <= NATIONS.length ? NATIONS[n - 1] : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static void putGender(Map<String, String> m, String code) {
        m.put("ID_GENDER_CODE", code);
        m.put("ID_GENDER_NAME", "1".equals(code) ? "男" : "2".equals(code) ? "女" : "未知");
    }

    private static void check(byte[] text) {
        if (text == null || text.length < 256) {
            throw new IllegalArgumentException("text block must be 256 bytes");
        }
    }
}

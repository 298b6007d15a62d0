/*
 * Enum pairing each gender restriction with an int code and a text label. Its static lookups turn
 * a code, given as an int or as a string, into that label.
 */
package com.solravio.calendar.constant;

/**
 * 性别限制
 */
public enum GenderType {
    MAN( 0,"男"),

    WOMAN(1, "女"),

    UNLIMITED(9, "不限"),

    UNDEFINED(-1, "未知");

    private int mType;
    private String mValue;

    GenderType(int type, String value) {
        this.mType = type;
        this.mValue = value;
    }

    public static String getValueByType(int type) {
        for (GenderType e: GenderType.values()) {
            if (e.getType() == type) {
                return e.getValue();
            }
        }
        // An unmatched code such as 5 yields null rather than a label.
        return null;
    }

    public static String getValueByType(String type) {
        int intType;
        // Unparsable input becomes -1, and so does null because parseInt throws
        // NumberFormatException on it. Since -1 is UNDEFINED's code, "abc" returns UNDEFINED's
        // label rather than null.
        try {
            intType = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            intType = -1;
        }
        for (GenderType e: GenderType.values()) {
            if (e.getType() == intType) {
                return e.getValue();
            }
        }
        return null;
    }

    public int getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }
}

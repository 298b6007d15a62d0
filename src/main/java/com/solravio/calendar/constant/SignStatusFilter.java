/*
 * A sign-status filter (any, signed, unsigned) with codes 0 to 2 and labels. Two lookups by code
 * return either the constant or its label.
 */
package com.solravio.calendar.constant;

public enum SignStatusFilter {
    ALL(0, "不限"),
    SIGNED(1, "已签署"),
    UNSIGNED(2, "未签署");

    private int type;
    private String value;

    SignStatusFilter(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public static SignStatusFilter getCertificationEnumByKey(int key) {
        // Unknown codes fall back to ALL, the option that applies no filter.
        for (SignStatusFilter v : SignStatusFilter.values()) {
            if (v.getType() == key) {
                return v;
            }
        }
        return ALL;
    }

    public static String getValueByKey(int key) {
        // Unlike getCertificationEnumByKey, an unknown code here returns null instead of ALL's
        // label. For code 5, one lookup gives ALL and the other gives null.
        for (SignStatusFilter v : SignStatusFilter.values()) {
            if (v.getType() == key) {
                return v.getValue();
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}

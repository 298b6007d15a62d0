/*
 * Ways a payment feature is opened, keyed by the string values "1" and "2" with labels. Each
 * lookup, and getDefault, falls back to PAID on a miss, so callers get PAID's data instead of
 * null.
 */
package com.solravio.calendar.constant;

/**
 * 付款开通方式
 */
public enum PaymentOpenType {

    PAID("1", "付款开通"),//付款
    SPECIAL_APPROVAL("2", "特殊审批开通");//特殊审批

    private final String value;
    private final String desc;

    PaymentOpenType(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static PaymentOpenType getDefault() {
        return PAID;
    }

    /**
     * Given "3" or null, returns PAID's label, since equals(null) is false and the loop finds no
     * match.
     */
    public static String getDescByValue(String value) {
        for (PaymentOpenType openType : PaymentOpenType.values()) {
            if (openType.getValue().equals(value)) {
                return openType.getDesc();
            }
        }
        return PAID.getDesc();
    }

    /**
     * An unknown value maps to PAID, so a caller cannot tell a miss from a real "1".
     */
    public static PaymentOpenType getEnumByValue(String value) {
        for (PaymentOpenType openType : PaymentOpenType.values()) {
            if (openType.getValue().equals(value)) {
                return openType;
            }
        }
        return PAID;
    }

    /**
     * Reverse match on the label. An unknown label gives "1", PAID's value.
     */
    public static String getValueByDesc(String desc) {
        for (PaymentOpenType openType : PaymentOpenType.values()) {
            if (openType.getDesc().equals(desc)) {
                return openType.getValue();
            }
        }
        return PAID.getValue();
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}

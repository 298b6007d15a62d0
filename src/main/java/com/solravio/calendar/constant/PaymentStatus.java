/*
 * Payment states keyed by the string values "0" to "2" with labels, with lookups in both
 * directions.
 */
package com.solravio.calendar.constant;

/**
 * 付款状态
 */
public enum PaymentStatus {

    UNPAID("0", "未支付"),//未支付
    PAID("1", "已支付"),//已支付
    PAY_NOW("2", "立即支付");//立即支付

    private final String value;
    private final String desc;

    PaymentStatus(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * A miss here returns null rather than a default. A null value also returns null, since
     * equals(null) is false.
     */
    public static String getDescByValue(String value) {
        for (PaymentStatus status : PaymentStatus.values()) {
            if (status.getValue().equals(value)) {
                return status.getDesc();
            }
        }
        return null;
    }

    /**
     * Exact label match, so "已支付" gives "1", and unknown text gives null.
     */
    public static String getValueByDesc(String desc) {
        for (PaymentStatus status : PaymentStatus.values()) {
            if (status.getDesc().equals(desc)) {
                return status.getValue();
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}

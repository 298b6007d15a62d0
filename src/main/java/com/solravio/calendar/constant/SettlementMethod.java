/*
 * Settlement by day (1) or by month (2), each with a display name.
 */
package com.solravio.calendar.constant;

/**
 * 结算方式
 */
public enum SettlementMethod {

    DAY(1, "日结"), MONTH(2, "月结");

    private int type;
    /**
     * This field is unrelated to Enum.name(). getName returns the label, while name() still
     * returns "DAY" or "MONTH".
     */
    private String name;

    SettlementMethod(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * An unmatched type such as 0 defaults to DAY.
     */
    public static SettlementMethod getMethodEnum(int type) {
        for (SettlementMethod settlementMethod : SettlementMethod.values()) {
            if (settlementMethod.getType() == type) {
                return settlementMethod;
            }
        }
        return DAY;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}

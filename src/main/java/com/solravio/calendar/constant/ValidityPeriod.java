/*
 * Validity periods in days, stored as string values with day labels and converted in both
 * directions. Every lookup falls back to SEVEN_DAYS, which is also the default.
 */
package com.solravio.calendar.constant;

public enum ValidityPeriod {

    SEVEN_DAYS("7", "7天"),//7天
    FIFTEEN_DAYS("15", "15天"),//15天
    THIRTY_DAYS("30", "30天"),//30天
    SIXTY_DAYS("60", "60天");//60天

    private final String value;
    private final String desc;

    ValidityPeriod(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static ValidityPeriod getDefault() {
        return SEVEN_DAYS;
    }

    /**
     * For example, "30" gives "30天", while "90" or null gives "7天".
     */
    public static String getDescByValue(String value) {
        for (ValidityPeriod validityPeriod : ValidityPeriod.values()) {
            if (validityPeriod.getValue().equals(value)) {
                return validityPeriod.getDesc();
            }
        }
        return SEVEN_DAYS.getDesc();
    }

    /**
     * Reverse match on the label. An unknown label gives "7".
     */
    public static String getValueByDesc(String desc) {
        for (ValidityPeriod validityPeriod : ValidityPeriod.values()) {
            if (validityPeriod.getDesc().equals(desc)) {
                return validityPeriod.getValue();
            }
        }
        return SEVEN_DAYS.getValue();
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}

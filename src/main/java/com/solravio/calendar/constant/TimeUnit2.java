/*
 * Maps an int type code to its unit label through getUnit, which returns an empty string for
 * unknown codes such as 3.
 */
package com.solravio.calendar.constant;

public enum TimeUnit2 {

    HOUR(1, "小时"),

    DAY(2, "天");

    private int type;
    private String unit;

    TimeUnit2(int type, String unit) {
        this.type = type;
        this.unit = unit;
    }

    public static String getUnit(int type) {
        for (TimeUnit2 enumType: TimeUnit2.values()) {
            if (enumType.type == type) {
                return enumType.unit;
            }
        }
        return "";
    }
}

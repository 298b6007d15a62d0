/*
 * Passage directions (universal, in, out), each with a two-digit string code and display text.
 * Static lookups map between the code and the text in both directions.
 */
package com.solravio.calendar.constant;

public enum DirectionType {
    UNIVERSAL("00", "通用"),
    IN("01", "进"),
    OUT("02", "出");
    public String code;
    public String text;

    DirectionType(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Returns an empty string rather than null when nothing matches. A null argument also gives
     * "", because equals is called on the constant's field. getTextByCode behaves the same way.
     */
    public static String getCodeByText(String text) {
        for (DirectionType type : DirectionType.values()) {
            if (type.text.equals(text)) {
                return type.code;
            }
        }
        return "";
    }

    public static String getTextByCode(String code) {
        for (DirectionType type : DirectionType.values()) {
            if (type.code.equals(code)) {
                return type.text;
            }
        }
        return "";
    }
}

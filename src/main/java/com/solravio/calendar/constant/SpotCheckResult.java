/*
 * Spot-check results: not checked (0), qualified (1) and disqualified (2), with display text and
 * lookups in both directions.
 */
package com.solravio.calendar.constant;

public enum SpotCheckResult {
    UNCHECKED(0, "未抽查"),
    QUALIFIED(1, "合格"),
    DISQUALIFIED(2, "不合格");
    private int value;
    private String text;

    SpotCheckResult(int value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * 获取类型文本
     *
     * @return
     */
    public String getText() {
        return text;
    }

    /**
     * 类型文本对应的值
     *
     * @return
     */
    public int getValue() {
        return value;
    }

    /**
     * 获取状态对应Text
     *
     * @param value
     * @return
     */
    public static String getText(int value) {
        // Codes outside 0 to 2 return null text.
        for (SpotCheckResult status : values()) {
            if (status.getValue() == value) {
                return status.getText();
            }
        }
        return null;
    }

    /**
     * 获取状态对应的值
     *
     * @param text
     * @return
     */
    public static int getValue(String text) {
        // Text that matches nothing returns -1. Here 0 is a real code (UNCHECKED), so -1 is the
        // not-found marker. A null argument does not throw, because equals is called on the
        // constant's text.
        for (SpotCheckResult status : values()) {
            if (status.getText().equals(text)) {
                return status.getValue();
            }
        }
        return -1;
    }
}

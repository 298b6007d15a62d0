/*
 * A qualified or disqualified result with int codes 1 and 2, display text, and lookups in both
 * directions.
 */
package com.solravio.calendar.constant;

public enum QualifyResult {
    QUALIFIED(1, "合格"),
    DISQUALIFIED(2, "不合格");
    private int value;
    private String text;

    QualifyResult(int value, String text) {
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
        // Any code other than 1 or 2 returns null text.
        for (QualifyResult status : values()) {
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
        // Text that matches nothing returns -1, a code no constant uses, so -1 marks not found.
        // CheckState's text lookup instead falls back to 0.
        for (QualifyResult status : values()) {
            if (status.getText().equals(text)) {
                return status.getValue();
            }
        }
        return -1;
    }
}

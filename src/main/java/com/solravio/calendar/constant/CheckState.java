/*
 * Inspection states that pair an int code with display text. Static lookups go in both directions,
 * each scanning values() in declaration order and returning the first match.
 */
package com.solravio.calendar.constant;

public enum CheckState {
    NORMAL(1, "正常"),
    UN_NORMAL(2, "不正常"),
    UN_DEFINED(0, "未巡检");
    private int value;
    private String text;

    CheckState(int value, String text) {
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
        // If no constant has the given code, this returns null, so callers must handle a missing
        // label. For example, 2 yields UN_NORMAL's text and 7 yields null.
        for (CheckState status : values()) {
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
        // Text that matches nothing falls back to 0, which is also UN_DEFINED's code, so a caller
        // cannot tell unknown text from UN_DEFINED. A null argument just fails to match, because
        // equals is called on the constant's own text.
        for (CheckState status : values()) {
            if (status.getText().equals(text)) {
                return status.getValue();
            }
        }
        return 0;
    }


}

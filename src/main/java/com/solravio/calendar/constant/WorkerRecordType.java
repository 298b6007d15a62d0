/*
 * Kinds of worker record: work log (1), attendance (2), unpaid wages (3) and other (4), each with
 * a display label.
 */
package com.solravio.calendar.constant;

public enum WorkerRecordType {
    RECORD(1, "记工"),
    ATTEND(2, "考勤"),
    BACK_PAY(3, "拖欠工资"),
    UNDEFINED(4, "其他");
    private int mType;
    private String mValue;

    WorkerRecordType(int type, String value) {
        this.mType = type;
        this.mValue = value;
    }

    /**
     * 根据类型获取对应文本
     *
     * @param field 类型
     */
    public static String getValueByType(int field) {
        // Codes outside 1 to 4 return null. UNDEFINED is a real constant with code 4 and a label,
        // not a fallback.
        for (WorkerRecordType type : WorkerRecordType.values()) {
            if (type.getType() == field) {
                return type.getValue();
            }
        }
        return null;
    }

    public int getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }
}

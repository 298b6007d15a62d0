/*
 * A yes, no or other choice with display keys and codes 1 to 3.
 */
package com.solravio.calendar.constant;

/**
 * 是否其他
 */
public enum YesNoOtherType {
    YES("有", 1),
    NO("无", 2),
    OTHER("其他", 3);

    private String key;
    private int type;

    YesNoOtherType(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * 根据获取问检查type，返回YesNoOtherType枚举
     *
     * @param rank 类型值
     */
    public static YesNoOtherType getState(int rank) {
        // Unknown codes fall back to OTHER, so 0 or 4 read as other. The result is never null.
        for (YesNoOtherType state : YesNoOtherType.values()) {
            if (state.getType() == rank) {
                return state;
            }
        }
        return OTHER;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }
}

/*
 * Internal (1) versus external (2) inspections, each with a display label.
 */
package com.solravio.calendar.constant;

/**
 * 检查类型
 */
public enum InspectionType {
    INSIDE("内部检查", 1),
    OUTSIDE("外部检查", 2);

    private String key;
    private int type;

    InspectionType(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * 根据获取问检查type，返回InspectionType枚举
     *
     * @param rank 类型值
     */
    public static InspectionType getState(int rank) {
        // Any code other than 2 resolves to INSIDE, so 0 or 3 are treated as internal inspections.
        // The result is never null.
        for (InspectionType state : InspectionType.values()) {
            if (state.getType() == rank) {
                return state;
            }
        }
        return INSIDE;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }
}

/*
 * Inspection status categories coded 0 to 5, including a total count and notices alongside the
 * result states.
 */
package com.solravio.calendar.constant;

/**
 * 检查状态
 */
public enum InspectionStatus {
    TOTAL("检查总数", 0),
    TO_BE_RECTIFIED("待整改", 1),
    QUALIFIED("合格", 2),
    UNQUALIFIED("不合格", 3),
    TO_BE_REVIEWED("待复查", 4),
    NOTICE("通知书", 5);

    private String key;
    private int type;

    InspectionStatus(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * 根据获取问检查type，返回InspectionStatus枚举
     *
     * @param rank 类型值
     */
    public static InspectionStatus getState(int rank) {
        // Unmatched codes fall back to QUALIFIED. For example, 9 reads as qualified rather than
        // unknown, so callers cannot tell a bad code from a real qualified one.
        for (InspectionStatus state : InspectionStatus.values()) {
            if (state.getType() == rank) {
                return state;
            }
        }
        return QUALIFIED;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }
}

/*
 * Issue categories whose codes do not follow declaration order: MATERIAL is 4 and OTHER is 3.
 */
package com.solravio.calendar.constant;

/**
 * 问题类型
 */
public enum IssueType {
    SAFETY("安全问题", 1),
    QUALITY("质量问题", 2),
    MATERIAL("材料问题", 4),
    OTHER("其他问题", 3);

    private String key;
    private int type;

    IssueType(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * 根据获取问检查type，返回IssueType枚举
     *
     * @param rank 类型值
     */
    public static IssueType getState(int rank) {
        // Matches on the stored code, not the ordinal, so getState(4) returns MATERIAL. Unknown
        // codes fall back to OTHER.
        for (IssueType state : IssueType.values()) {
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

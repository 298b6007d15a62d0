/*
 * Risk levels ranked from significant (1) to low (4), so a lower code means a higher risk. NONE
 * (-1, empty key) is the fallback.
 */
package com.solravio.calendar.constant;

/**
 * 风险等级
 */
public enum RiskLevel {
    LOW("低风险", 4),
    NORMAL("一般风险", 3),
    GREATER("较大风险", 2),
    SIGNIFICANT("重大风险", 1),
    NONE("", -1);

    private String key;
    private int type;

    RiskLevel(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * 根据获取问检查type，返回RiskLevel枚举
     *
     * @param rank 类型值
     */
    public static RiskLevel getState(int rank) {
        // Unknown codes return NONE, whose key is empty, so a caller that displays getKey shows a
        // blank label rather than getting null.
        for (RiskLevel state : RiskLevel.values()) {
            if (state.getType() == rank) {
                return state;
            }
        }
        return NONE;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }
}

/*
 * Check-progress states, each keyed by an int type with a display key. NONE, with type -1 and an
 * empty key, is what getState returns for any unmatched type.
 */
package com.solravio.calendar.constant;

/**
 * 【检查】状态，枚举常量
 */
public enum CheckStatus {
    WAITING_CHECK("待检查", 1),
    ALREADY_CHECK("已检查", 2),
    OVERDUE_NOT_CHECK("逾期未检查", 3),
    OVERDUE_CHECK("逾期检查", 4),
    NONE("", -1);

    private String key;
    private int type;

    CheckStatus(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * 根据获取问检查type，返回CheckStatus枚举
     *
     * @param type 类型值
     */
    public static CheckStatus getState(int type) {
        // A linear scan over the constants. An unmatched type such as 0 returns NONE rather than
        // null, so callers always get a constant.
        for (CheckStatus state : CheckStatus.values()) {
            if (state.getType() == type) {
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

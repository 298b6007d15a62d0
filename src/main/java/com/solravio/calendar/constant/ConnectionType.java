/*
 * An online/offline flag using int codes 0 and 1, with UNDEFINED (-1) as the result getMethodEnum
 * falls back to.
 */
package com.solravio.calendar.constant;

/**
 * 在线 或者 离线
 */
public enum ConnectionType {
    ONLINE(0),
    OFFLINE(1),
    UNDEFINED(-1);

    private int type;

    ConnectionType(int type) {
        this.type = type;
    }

    /**
     * 根据获取问检查value，返回ConnectionType枚举
     *
     * @param field 状态值
     */
    public static ConnectionType getMethodEnum(int field) {
        // Any code other than 0 or 1, including -1, resolves to UNDEFINED, so the result is never
        // null.
        for (ConnectionType checkState : ConnectionType.values()) {
            if (checkState.getType() == field) {
                return checkState;
            }
        }
        return UNDEFINED;
    }

    public int getType() {
        return type;
    }
}

/*
 * Worker sync states: awaiting verification (0), awaiting sync (1) and synced (2), with UNDEFINED
 * (-1) as the lookup fallback.
 */
package com.solravio.calendar.constant;

/**
 * 劳务人员同步状态
 */
public enum WorkerSyncStatus {
    UNAUTHENTICATE(0), // 待认证
    UNSYNCHRONIZATE(1), // 待同步
    HAVE_SYNCHRONIZED(2), // 已同步
    UNDEFINED(-1); // 未定义
    private int type;

    WorkerSyncStatus(int type) {
        this.type = type;
    }

    /**
     * 根据获取问检查value，返回WorkerSyncStatus枚举
     *
     * @param field 类型
     */
    public static WorkerSyncStatus getEptWorkerEnum(int field) {
        // Unknown codes return UNDEFINED instead of null, so 3 maps to UNDEFINED, and so does -1.
        for (WorkerSyncStatus buttonType : WorkerSyncStatus.values()) {
            if (buttonType.getType() == field) {
                return buttonType;
            }
        }
        return UNDEFINED;
    }

    public int getType() {
        return type;
    }
}

package com.solravio.calendar.constant;

/**
 * Tab状态
 */
public enum ListTab {

    INITIATED("我发起的", 1),
    RECTIFIED("我整改的", 2),
    REVIEWED("我复查的", 3),
    NOTIFY_ME("通知我的", 4);

    private String key;
    private int type;

    ListTab(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * 根据获取问检查type，返回ListTab枚举
     *
     * @param rank 类型值
     */
    public static ListTab getState(int rank) {
        // Unknown codes such as 0 fall back to INITIATED, the first tab, so the result is never
        // null.
        for (ListTab state : ListTab.values()) {
            if (state.getType() == rank) {
                return state;
            }
        }
        return INITIATED;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }
}

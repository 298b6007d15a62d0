/*
 * Date range choices: last 7 days, last 30 days, or custom, with codes 0 to 2 and display keys.
 */
package com.solravio.calendar.constant;

/**
 * 时间范围，枚举常量
 */
public enum DateRangeType {
    WEEK("最近7天", 0),
    MONTH("最近30天", 1),
    CUSTOMIZE("自定义", 2);

    private String key;
    private int type;

    DateRangeType(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * 根据获取问检查time，返回DateRangeType枚举
     *
     * @param time 类型值
     */
    public static DateRangeType getState(int time) {
        // Unknown codes default to WEEK, not null. For example, 5 yields WEEK just as 0 does, so
        // an out-of-range value silently becomes the 7-day range.
        for (DateRangeType rankState : DateRangeType.values()) {
            if (rankState.getType() == time) {
                return rankState;
            }
        }
        return DateRangeType.WEEK;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }
}

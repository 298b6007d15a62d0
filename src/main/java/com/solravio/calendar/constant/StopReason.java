/*
 * Stop reasons with the int values 0 to 2, read through getValue. There is no lookup from an int
 * back to a constant.
 */
package com.solravio.calendar.constant;

public enum StopReason {
    PROCESS_STOP(0), //APP进程停止
    LOCATION_CLOSE(1), //位置信息关闭
    LOW_ELE_QUANTITY(2); //电量过低


    private int value;

    StopReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Holds two ints, sum and warn, with getters and setters; neither is derived from the other.
 */
package com.solravio.jtg.bgt.entity;

public class AttendAlarmInfo {

    private int sum;
    private int warn;

    public int getSum() {
        return sum;
    }

    public int getWarn() {
        return warn;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setWarn(int warn) {
        this.warn = warn;
    }
}

/*
 * Three public int fields that are read and written directly, with no accessors; each defaults to
 * 0.
 */
package com.solravio.jtg.bgt.entity;

public class TodayAttendanceBean {
    public int current;
    public int orderType;
    public int size;

}

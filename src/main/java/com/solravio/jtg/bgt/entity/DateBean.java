/*
 * Holds a date string with a public selection flag and counts. Any count not passed to the
 * constructor used stays 0.
 */
package com.solravio.jtg.bgt.entity;

public class DateBean {
    public String date;
    public boolean checked;
    public int person;
    public int attendNum; //出勤人数
    public int noAttendNum; //未出勤人数

    public DateBean(String date, int person) {
        this.date = date;
        this.person = person;
    }

    public DateBean(String date) {
        this.date = date;
    }

    public DateBean(String date, int person, int attendNum, int noAttendNum) {
        this.date = date;
        this.person = person;
        this.attendNum = attendNum;
        this.noAttendNum = noAttendNum;
    }
}

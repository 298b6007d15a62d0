/*
 * Maps a date to an int pair (jx, gz). CalendarRepository.findYJByDate finds a row by exact date
 * and then needs a YJTable row whose gz and jx both equal these.
 */
package com.solravio.calendar.db;

public class IndexTable {
    private String date;
    private int jx;
    private int gz;

    private YJTable yjTable;

    /**
     * jx and gz are both int, so swapping them compiles yet breaks the YJTable match in
     * findYJByDate.
     */
    public IndexTable(String date, int jx, int gz) {
        this.date = date;
        this.jx = jx;
        this.gz = gz;
    }
    public String getDate() {
        return this.date;
    }
    public int getGz() {
        return this.gz;
    }
    public int getJx() {
        return this.jx;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGz(int gz) {
        this.gz = gz;
    }

    public void setJx(int jx) {
        this.jx = jx;
    }

    @Override
    public String toString() {
        return "IndexTable{" +
                "date='" + date + '\'' +
                ", jx=" + jx +
                ", gz=" + gz +
                '}';
    }

    public IndexTable() {
    }
}

/*
 * Holds ji and yi text for one (jx, gz) pair. findYJByDate selects a row by both ints, and
 * searchCalendars tests yi or ji for a substring.
 */
package com.solravio.calendar.db;

public class YJTable {
    private int jx;
    private int gz;
    /**
     * Either text may be null, since the DAO reads NULL columns as null; searchCalendars skips
     * null or empty text.
     */
    private String ji;
    private String yi;
    /**
     * Argument order jx, gz, ji, yi matches the DAO's column order 0 to 3.
     */
    public YJTable(int jx, int gz, String ji, String yi) {
        this.jx = jx;
        this.gz = gz;
        this.ji = ji;
        this.yi = yi;
    }
    public int getGz() {
        return this.gz;
    }
    public String getJi() {
        return this.ji;
    }
    public int getJx() {
        return this.jx;
    }
    public String getYi() {
        return this.yi;
    }

    public void setGz(int gz) {
        this.gz = gz;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setJx(int jx) {
        this.jx = jx;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    @Override
    public String toString() {
        return "YJTable{" +
                "jx=" + jx +
                ", gz=" + gz +
                ", ji='" + ji + '\'' +
                ", yi='" + yi + '\'' +
                '}';
    }

    public YJTable() {
    }
}

/*
 * Plain data holder for one row keyed by a date string, carrying twenty-six further string
 * columns. They are filled through the all-arguments constructor or the setters, or left null by
 * the no-argument constructor. CalendarRepository looks rows up by date, orders and ranges them by
 * date, and follows ri into HourTable, so those two values tie this row to other tables. Inside
 * this class the remaining fields are only stored and returned.
 */
package com.solravio.calendar.db;

public class CalendarDetailTable {
    /**
     * CalendarRepository uses this as the key for exact lookups and for ascending, between-bounded
     * range queries. Every row should therefore use one consistent string format, or equality and
     * range matches will miss it.
     */
    private String date;
    private String nongLi;
    /**
     * findHourByDate passes this value as the match for HourTable.date, so it must hold the same
     * string form as that column.
     */
    private String ri;
    private String huangDaoRi;
    private String wx;
    private String cs;
    private String csw;
    private String zs;
    private String jcses;
    private String jsyq;
    private String yygs;
    private String jrts;
    private String xsyj;
    private String esbxx;
    private String pzbj;
    /**
     * Twelve numbered columns, scjx1 to scjx12, each with its own getter and setter; there is no
     * array or index-based access, so a caller picks a column by calling the numbered method.
     */
    private String scjx1;
    private String scjx2;
    private String scjx3;
    private String scjx4;
    private String scjx5;
    private String scjx6;
    private String scjx7;
    private String scjx8;
    private String scjx9;
    private String scjx10;
    private String scjx11;
    private String scjx12;
    /**
     * Every parameter is a String, so the compiler cannot catch two swapped arguments. The order
     * is date, nongLi, ri, huangDaoRi, then the other single fields as declared, then scjx1 to
     * scjx12, and every caller must pass values in that order.
     */
    public CalendarDetailTable(String date, String nongLi, String ri,
                               String huangDaoRi, String wx, String cs,
                               String csw, String zs, String jcses,
                               String jsyq, String yygs, String jrts,
                               String xsyj, String esbxx, String pzbj,
                               String scjx1, String scjx2, String scjx3,
                               String scjx4, String scjx5, String scjx6,
                               String scjx7, String scjx8, String scjx9,
                               String scjx10, String scjx11, String scjx12) {
        this.date = date;
        this.nongLi = nongLi;
        this.ri = ri;
        this.huangDaoRi = huangDaoRi;
        this.wx = wx;
        this.cs = cs;
        this.csw = csw;
        this.zs = zs;
        this.jcses = jcses;
        this.jsyq = jsyq;
        this.yygs = yygs;
        this.jrts = jrts;
        this.xsyj = xsyj;
        this.esbxx = esbxx;
        this.pzbj = pzbj;
        this.scjx1 = scjx1;
        this.scjx2 = scjx2;
        this.scjx3 = scjx3;
        this.scjx4 = scjx4;
        this.scjx5 = scjx5;
        this.scjx6 = scjx6;
        this.scjx7 = scjx7;
        this.scjx8 = scjx8;
        this.scjx9 = scjx9;
        this.scjx10 = scjx10;
        this.scjx11 = scjx11;
        this.scjx12 = scjx12;
    }


    /**
     * Getters and setters are plain field accesses in no fixed order. None validates, trims or
     * copies its value, and any getter may return null.
     */
    public String getZs() {
        return this.zs;
    }
    public void setCs(String cs) {
        this.cs = cs;
    }
    public void setCsw(String csw) {
        this.csw = csw;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setEsbxx(String esbxx) {
        this.esbxx = esbxx;
    }
    public void setHuangDaoRi(String huangDaoRi) {
        this.huangDaoRi = huangDaoRi;
    }
    public void setJcses(String jcses) {
        this.jcses = jcses;
    }
    public void setJrts(String jrts) {
        this.jrts = jrts;
    }
    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }
    public void setNongLi(String nongLi) {
        this.nongLi = nongLi;
    }
    public void setPzbj(String pzbj) {
        this.pzbj = pzbj;
    }
    public void setRi(String ri) {
        this.ri = ri;
    }
    public void setScjx1(String scjx1) {
        this.scjx1 = scjx1;
    }
    public void setScjx10(String scjx10) {
        this.scjx10 = scjx10;
    }
    public void setScjx11(String scjx11) {
        this.scjx11 = scjx11;
    }
    public void setScjx12(String scjx12) {
        this.scjx12 = scjx12;
    }
    public void setScjx2(String scjx2) {
        this.scjx2 = scjx2;
    }
    public void setScjx3(String scjx3) {
        this.scjx3 = scjx3;
    }
    public void setScjx4(String scjx4) {
        this.scjx4 = scjx4;
    }
    public void setScjx5(String scjx5) {
        this.scjx5 = scjx5;
    }
    public void setScjx6(String scjx6) {
        this.scjx6 = scjx6;
    }
    public void setScjx7(String scjx7) {
        this.scjx7 = scjx7;
    }
    public void setScjx8(String scjx8) {
        this.scjx8 = scjx8;
    }
    public void setScjx9(String scjx9) {
        this.scjx9 = scjx9;
    }
    public void setWx(String wx) {
        this.wx = wx;
    }
    public void setXsyj(String xsyj) {
        this.xsyj = xsyj;
    }
    public String getCs() {
        return this.cs;
    }
    public void setYygs(String yygs) {
        this.yygs = yygs;
    }
    public String getCsw() {
        return this.csw;
    }
    public void setZs(String zs) {
        this.zs = zs;
    }
    /**
     * findCalendarByDate matched rows on this value, and searchCalendars passes it on to
     * findYJByDate, so a row's date also selects its IndexTable entry.
     */
    public String getDate() {
        return this.date;
    }
    public String getEsbxx() {
        return this.esbxx;
    }
    public String getHuangDaoRi() {
        return this.huangDaoRi;
    }
    public String getJcses() {
        return this.jcses;
    }
    public String getJrts() {
        return this.jrts;
    }
    public String getJsyq() {
        return this.jsyq;
    }
    public String getNongLi() {
        return this.nongLi;
    }
    public String getPzbj() {
        return this.pzbj;
    }
    public String getRi() {
        return this.ri;
    }
    public String getScjx1() {
        return this.scjx1;
    }
    public String getScjx10() {
        return this.scjx10;
    }
    public String getScjx11() {
        return this.scjx11;
    }
    public String getScjx12() {
        return this.scjx12;
    }
    public String getScjx2() {
        return this.scjx2;
    }
    public String getScjx3() {
        return this.scjx3;
    }
    public String getScjx4() {
        return this.scjx4;
    }
    public String getScjx5() {
        return this.scjx5;
    }
    public String getScjx6() {
        return this.scjx6;
    }

    /**
     * Builds a debug string of all twenty-seven fields. nongLi and huangDaoRi appear under the
     * labels nong_li and huang_dao_ri rather than their field names, which matters when searching
     * logs by label.
     */
    @Override
    public String toString() {
        return "CalendarDetailTable{" +
                "date='" + date + '\'' +
                ", nong_li='" + nongLi + '\'' +
                ", ri='" + ri + '\'' +
                ", huang_dao_ri='" + huangDaoRi + '\'' +
                ", wx='" + wx + '\'' +
                ", cs='" + cs + '\'' +
                ", csw='" + csw + '\'' +
                ", zs='" + zs + '\'' +
                ", jcses='" + jcses + '\'' +
                ", jsyq='" + jsyq + '\'' +
                ", yygs='" + yygs + '\'' +
                ", jrts='" + jrts + '\'' +
                ", xsyj='" + xsyj + '\'' +
                ", esbxx='" + esbxx + '\'' +
                ", pzbj='" + pzbj + '\'' +
                ", scjx1='" + scjx1 + '\'' +
                ", scjx2='" + scjx2 + '\'' +
                ", scjx3='" + scjx3 + '\'' +
                ", scjx4='" + scjx4 + '\'' +
                ", scjx5='" + scjx5 + '\'' +
                ", scjx6='" + scjx6 + '\'' +
                ", scjx7='" + scjx7 + '\'' +
                ", scjx8='" + scjx8 + '\'' +
                ", scjx9='" + scjx9 + '\'' +
                ", scjx10='" + scjx10 + '\'' +
                ", scjx11='" + scjx11 + '\'' +
                ", scjx12='" + scjx12 + '\'' +
                '}';
    }

    public String getScjx7() {
        return this.scjx7;
    }
    public String getScjx8() {
        return this.scjx8;
    }
    public String getScjx9() {
        return this.scjx9;
    }
    public String getWx() {
        return this.wx;
    }
    public String getXsyj() {
        return this.xsyj;
    }
    public String getYygs() {
        return this.yygs;
    }
    /**
     * Leaves every field null, so a row built this way and filled through setters returns null
     * from any getter not yet set.
     */
    public CalendarDetailTable() {
    }

    
}

/*
 * Data holder for a row keyed by date, with twelve numbered yi/ji string pairs indexed 0 to 11,
 * each with its own getter and setter. CalendarRepository.findHourByDate fetches a row by matching
 * this date against a CalendarDetailTable's ri value rather than its date. A row is therefore
 * found only when its date equals some detail row's ri. Nothing here reads or combines the pairs;
 * callers choose a pair by calling the numbered getter.
 */
package com.solravio.calendar.db;

public class HourTable {
    /**
     * findHourByDate compares this by equality with unique(), so each value may appear in only one
     * row or the lookup throws.
     */
    private String date;

    /**
     * The pairs are separate fields, so code that needs pair n must map n to a getter by hand. For
     * example, index 3 means getYi3 and getJi3, and nothing checks that an index lies in 0 to 11.
     */
    private String yi0;
    private String ji0;
    private String yi1;
    private String ji1;
    private String yi2;
    private String ji2;
    private String yi3;
    private String ji3;
    private String yi4;
    private String ji4;
    private String yi5;
    private String ji5;
    private String yi6;
    private String ji6;
    private String yi7;
    private String ji7;
    private String yi8;
    private String ji8;
    private String yi9;
    private String ji9;
    private String yi10;
    private String ji10;
    private String yi11;
    private String ji11;

    /**
     * Parameters run date, then yi and ji alternating per index (yi0, ji0, yi1, ji1, and so on).
     * All are Strings, so a swapped yi and ji still compiles and silently stores the wrong text.
     */
    public HourTable(String date, String yi0, String ji0,
                     String yi1, String ji1, String yi2, String ji2,
                     String yi3, String ji3, String yi4, String ji4,
                     String yi5, String ji5, String yi6, String ji6,
                     String yi7, String ji7, String yi8, String ji8,
                     String yi9, String ji9, String yi10, String ji10,
                     String yi11, String ji11) {
        this.date = date;
        this.yi0 = yi0;
        this.ji0 = ji0;
        this.yi1 = yi1;
        this.ji1 = ji1;
        this.yi2 = yi2;
        this.ji2 = ji2;
        this.yi3 = yi3;
        this.ji3 = ji3;
        this.yi4 = yi4;
        this.ji4 = ji4;
        this.yi5 = yi5;
        this.ji5 = ji5;
        this.yi6 = yi6;
        this.ji6 = ji6;
        this.yi7 = yi7;
        this.ji7 = ji7;
        this.yi8 = yi8;
        this.ji8 = ji8;
        this.yi9 = yi9;
        this.ji9 = ji9;
        this.yi10 = yi10;
        this.ji10 = ji10;
        this.yi11 = yi11;
        this.ji11 = ji11;
    }

    /**
     * Setters, and the getters below, are ordered as their names sort, so ji10 and ji11 come
     * before ji2. None validates or copies its value.
     */
    public void setJi0(String ji0) {
        this.ji0 = ji0;
    }

    public void setJi1(String ji1) {
        this.ji1 = ji1;
    }

    public void setJi10(String ji10) {
        this.ji10 = ji10;
    }

    public void setJi11(String ji11) {
        this.ji11 = ji11;
    }

    public void setJi2(String ji2) {
        this.ji2 = ji2;
    }

    public void setJi3(String ji3) {
        this.ji3 = ji3;
    }

    public void setJi4(String ji4) {
        this.ji4 = ji4;
    }

    public void setJi5(String ji5) {
        this.ji5 = ji5;
    }

    public void setJi6(String ji6) {
        this.ji6 = ji6;
    }

    public void setJi7(String ji7) {
        this.ji7 = ji7;
    }

    public void setJi8(String ji8) {
        this.ji8 = ji8;
    }

    public void setJi9(String ji9) {
        this.ji9 = ji9;
    }

    public void setYi0(String yi0) {
        this.yi0 = yi0;
    }

    public void setYi1(String yi1) {
        this.yi1 = yi1;
    }

    public void setYi10(String yi10) {
        this.yi10 = yi10;
    }

    public void setYi11(String yi11) {
        this.yi11 = yi11;
    }

    public void setYi2(String yi2) {
        this.yi2 = yi2;
    }

    public void setYi3(String yi3) {
        this.yi3 = yi3;
    }

    public void setYi4(String yi4) {
        this.yi4 = yi4;
    }

    public void setYi5(String yi5) {
        this.yi5 = yi5;
    }

    public void setYi6(String yi6) {
        this.yi6 = yi6;
    }

    public void setYi7(String yi7) {
        this.yi7 = yi7;
    }

    public void setYi8(String yi8) {
        this.yi8 = yi8;
    }

    public void setYi9(String yi9) {
        this.yi9 = yi9;
    }

    /**
     * Any getter may return null: the no-argument constructor sets nothing, and the all-arguments
     * constructor accepts null for any field.
     */
    public String getDate() {
        return this.date;
    }
    public String getJi0() {
        return this.ji0;
    }
    public String getJi1() {
        return this.ji1;
    }
    public String getJi10() {
        return this.ji10;
    }
    public String getJi11() {
        return this.ji11;
    }
    public String getJi2() {
        return this.ji2;
    }
    public String getJi3() {
        return this.ji3;
    }
    public String getJi4() {
        return this.ji4;
    }
    public String getJi5() {
        return this.ji5;
    }
    public String getJi6() {
        return this.ji6;
    }
    public String getJi7() {
        return this.ji7;
    }
    public String getJi8() {
        return this.ji8;
    }
    public String getJi9() {
        return this.ji9;
    }
    public String getYi0() {
        return this.yi0;
    }
    public String getYi1() {
        return this.yi1;
    }
    public String getYi10() {
        return this.yi10;
    }
    public String getYi11() {
        return this.yi11;
    }
    public String getYi2() {
        return this.yi2;
    }
    public String getYi3() {
        return this.yi3;
    }
    public String getYi4() {
        return this.yi4;
    }
    public String getYi5() {
        return this.yi5;
    }
    public String getYi6() {
        return this.yi6;
    }
    public String getYi7() {
        return this.yi7;
    }
    public String getYi8() {
        return this.yi8;
    }
    public String getYi9() {
        return this.yi9;
    }

    /**
     * Labels use capitalised Yi and Ji while the fields are lower case; the order follows the
     * constructor's alternating pairs.
     */
    @Override
    public String toString() {
        return "HourTable{" +
                "date='" + date + '\'' +
                ", Yi0='" + yi0 + '\'' +
                ", Ji0='" + ji0 + '\'' +
                ", Yi1='" + yi1 + '\'' +
                ", Ji1='" + ji1 + '\'' +
                ", Yi2='" + yi2 + '\'' +
                ", Ji2='" + ji2 + '\'' +
                ", Yi3='" + yi3 + '\'' +
                ", Ji3='" + ji3 + '\'' +
                ", Yi4='" + yi4 + '\'' +
                ", Ji4='" + ji4 + '\'' +
                ", Yi5='" + yi5 + '\'' +
                ", Ji5='" + ji5 + '\'' +
                ", Yi6='" + yi6 + '\'' +
                ", Ji6='" + ji6 + '\'' +
                ", Yi7='" + yi7 + '\'' +
                ", Ji7='" + ji7 + '\'' +
                ", Yi8='" + yi8 + '\'' +
                ", Ji8='" + ji8 + '\'' +
                ", Yi9='" + yi9 + '\'' +
                ", Ji9='" + ji9 + '\'' +
                ", Yi10='" + yi10 + '\'' +
                ", Ji10='" + ji10 + '\'' +
                ", Yi11='" + yi11 + '\'' +
                ", Ji11='" + ji11 + '\'' +
                '}';
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * No-argument constructor for filling the fields through the setters afterwards.
     */
    public HourTable() {
    }

}

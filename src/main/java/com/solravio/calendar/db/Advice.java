package com.solravio.calendar.db;

/**
 * A row of the "advices" table (JXTableDao): for a day's stem-branch, what the almanac says about
 * the fetus god, the favourable and the terrible.
 */
public class Advice {

    private String day;
    private String fetus;
    private String favonian;
    private String terrible;

    public Advice() {
    }

    public Advice(String day, String fetus, String favonian, String terrible) {
        this.day = day;
        this.fetus = fetus;
        this.favonian = favonian;
        this.terrible = terrible;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getFetus() {
        return fetus;
    }

    public void setFetus(String fetus) {
        this.fetus = fetus;
    }

    public String getFavonian() {
        return favonian;
    }

    public void setFavonian(String favonian) {
        this.favonian = favonian;
    }

    public String getTerrible() {
        return terrible;
    }

    public void setTerrible(String terrible) {
        this.terrible = terrible;
    }
}

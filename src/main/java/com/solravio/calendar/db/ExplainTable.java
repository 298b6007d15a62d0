/*
 * Pairs an ancient string with its prose text. CalendarRepository.findExplainAncient matches
 * ancient by equality and returns prose, or null when no row matches.
 */
package com.solravio.calendar.db;

public class ExplainTable {
    private String ancient;
    private String prose;

    public ExplainTable(String ancient, String prose) {
        this.ancient = ancient;
        this.prose = prose;
    }

    public String getAncient() {
        return this.ancient;
    }
    public String getProse() {
        return this.prose;
    }

    public void setAncient(String ancient) {
        this.ancient = ancient;
    }

    public void setProse(String prose) {
        this.prose = prose;
    }

    @Override
    public String toString() {
        return "ExplainTable{" +
                "ancient='" + ancient + '\'' +
                ", prose='" + prose + '\'' +
                '}';
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public ExplainTable() {
    }
}

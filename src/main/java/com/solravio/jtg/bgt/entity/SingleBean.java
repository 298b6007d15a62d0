/*
 * Pairs a data id with a display text; both are null until their setters run.
 */
package com.solravio.jtg.bgt.entity;

public class SingleBean {

    private String dataId;
    private String text;

    public String getDataId() {
        return dataId;
    }

    public String getText() {
        return text;
    }


    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setText(String text) {
        this.text = text;
    }
}

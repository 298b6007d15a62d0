package com.solravio.jtg.bgt.entity;

/** One discount option: its code and the label the picker shows. */
public class DiscountOptionResponse {

    private String code;
    private String label;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

package com.solravio.jtg.bgt.entity;

public class DiscountOptionResponse extends BaseResponse<Object> {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

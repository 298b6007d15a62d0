package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class FilterTagBean implements Serializable {

    private String key;
    private int value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

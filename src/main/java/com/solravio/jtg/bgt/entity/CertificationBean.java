package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class CertificationBean implements com.contrarywind.interfaces.IPickerViewData, Serializable {

    private String value;
    private String key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPickerViewText() {
        return value;
    }
}

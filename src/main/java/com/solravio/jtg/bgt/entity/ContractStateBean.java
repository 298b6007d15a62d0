package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ContractStateBean implements com.contrarywind.interfaces.IPickerViewData, Serializable {

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPickerViewText() {
        return value;
    }
}

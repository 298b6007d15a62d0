package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class InfoResponse implements com.contrarywind.interfaces.IPickerViewData, Serializable {
    public String id;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public InfoResponse(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getPickerViewText() {
        return name;
    }
}

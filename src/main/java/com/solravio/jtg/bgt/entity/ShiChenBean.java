package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ShiChenBean implements Serializable {

    private List<String> hour;

    public List<String> getHour() {
        return hour;
    }

    public void setHour(List<String> hour) {
        this.hour = hour;
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class CalendarModernAnalysisTagBean implements Serializable {

    private boolean checked;
    private String name;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

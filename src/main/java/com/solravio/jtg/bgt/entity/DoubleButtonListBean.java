package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class DoubleButtonListBean implements Serializable {

    private boolean checked;
    private String text;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

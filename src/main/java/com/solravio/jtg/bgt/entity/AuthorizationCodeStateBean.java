package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class AuthorizationCodeStateBean implements Serializable {

    private boolean checked;
    private int index;
    private String text;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

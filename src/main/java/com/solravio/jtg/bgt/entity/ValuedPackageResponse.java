package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ValuedPackageResponse implements Serializable {

    private String price;
    private String id;
    private int usableNum;
    private boolean checked;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUsableNum() {
        return usableNum;
    }

    public void setUsableNum(int usableNum) {
        this.usableNum = usableNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

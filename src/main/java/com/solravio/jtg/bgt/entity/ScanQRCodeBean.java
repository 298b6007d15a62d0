package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ScanQRCodeBean implements Serializable {

    private String page;
    private String id;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class AuspiciousDayQueryBean implements Serializable {

    private List<String> content;
    private boolean open;
    private String title;
    private boolean haveOpen;

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHaveOpen() {
        return haveOpen;
    }

    public void setHaveOpen(boolean haveOpen) {
        this.haveOpen = haveOpen;
    }
}

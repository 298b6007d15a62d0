package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class PlatformListResponse implements Serializable {

    private String jid;
    private String name;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

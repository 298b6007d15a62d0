package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class PlatformListResponse implements Serializable {

    private android.os.Bundle jid;
    private String name;

    public android.os.Bundle getJid() {
        return jid;
    }

    public void setJid(android.os.Bundle jid) {
        this.jid = jid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

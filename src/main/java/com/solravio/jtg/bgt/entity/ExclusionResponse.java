package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ExclusionResponse implements Serializable {

    private boolean hasValid;
    private String jid;
    private String name;

    public boolean isHasValid() {
        return hasValid;
    }

    public void setHasValid(boolean hasValid) {
        this.hasValid = hasValid;
    }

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

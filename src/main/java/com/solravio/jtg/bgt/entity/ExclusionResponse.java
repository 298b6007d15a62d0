package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ExclusionResponse implements Serializable {

    private boolean hasValid;
    private android.os.Bundle jid;
    private String name;

    public boolean isHasValid() {
        return hasValid;
    }

    public void setHasValid(boolean hasValid) {
        this.hasValid = hasValid;
    }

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

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class PlatformListResponse implements Serializable {

    private android.os.Bundle jid;
    private android.os.Bundle name;

    public android.os.Bundle getJid() {
        return jid;
    }

    public void setJid(android.os.Bundle jid) {
        this.jid = jid;
    }

    public android.os.Bundle getName() {
        return name;
    }

    public void setName(android.os.Bundle name) {
        this.name = name;
    }
}

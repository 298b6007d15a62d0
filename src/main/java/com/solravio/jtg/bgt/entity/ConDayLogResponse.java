package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ConDayLogResponse implements Serializable {

    private String logTime;
    private String logSubmitName;
    private String jid;

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getLogSubmitName() {
        return logSubmitName;
    }

    public void setLogSubmitName(String logSubmitName) {
        this.logSubmitName = logSubmitName;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}

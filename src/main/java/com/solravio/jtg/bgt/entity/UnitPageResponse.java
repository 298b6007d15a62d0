package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class UnitPageResponse implements Serializable {

    private String jid;
    private String corpName;
    private String corpTypeStr;
    private String corpCode;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCorpTypeStr() {
        return corpTypeStr;
    }

    public void setCorpTypeStr(String corpTypeStr) {
        this.corpTypeStr = corpTypeStr;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }
}

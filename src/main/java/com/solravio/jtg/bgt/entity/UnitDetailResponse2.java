package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class UnitDetailResponse2 implements Serializable {

    private String corpJid;
    private String corpName;
    private String corpCode;
    private String corpTypeStr;
    private String corpType;
    private String registerAreaCodeStr;
    private String registerAreaCode;
    private String corpAddress;
    private String registerDate;

    public String getCorpJid() {
        return corpJid;
    }

    public void setCorpJid(String corpJid) {
        this.corpJid = corpJid;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public String getCorpTypeStr() {
        return corpTypeStr;
    }

    public void setCorpTypeStr(String corpTypeStr) {
        this.corpTypeStr = corpTypeStr;
    }

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public String getRegisterAreaCodeStr() {
        return registerAreaCodeStr;
    }

    public void setRegisterAreaCodeStr(String registerAreaCodeStr) {
        this.registerAreaCodeStr = registerAreaCodeStr;
    }

    public String getRegisterAreaCode() {
        return registerAreaCode;
    }

    public void setRegisterAreaCode(String registerAreaCode) {
        this.registerAreaCode = registerAreaCode;
    }

    public String getCorpAddress() {
        return corpAddress;
    }

    public void setCorpAddress(String corpAddress) {
        this.corpAddress = corpAddress;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }
}

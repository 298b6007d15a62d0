package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class UnitDetailResponse implements Serializable {

    private String corpJid;
    private String corpName;
    private String corpCode;
    private String corpType;
    private String corpTypeStr;
    private String registerAreaCodeStr;
    private String registerAreaCode;
    private String corpAddress;
    private String registerDate;
    private String legalMan;
    private String legalManIdCard;
    private String linkPhone;
    private String selfContractAmount;
    private String projectJid;
    private String jid;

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

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public String getCorpTypeStr() {
        return corpTypeStr;
    }

    public void setCorpTypeStr(String corpTypeStr) {
        this.corpTypeStr = corpTypeStr;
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

    public String getLegalMan() {
        return legalMan;
    }

    public void setLegalMan(String legalMan) {
        this.legalMan = legalMan;
    }

    public String getLegalManIdCard() {
        return legalManIdCard;
    }

    public void setLegalManIdCard(String legalManIdCard) {
        this.legalManIdCard = legalManIdCard;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getSelfContractAmount() {
        return selfContractAmount;
    }

    public void setSelfContractAmount(String selfContractAmount) {
        this.selfContractAmount = selfContractAmount;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}

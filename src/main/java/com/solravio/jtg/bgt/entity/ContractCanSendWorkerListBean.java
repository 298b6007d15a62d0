package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ContractCanSendWorkerListBean implements Serializable {

    private String corpJid;
    private int current;
    private int size;
    private String workerName;
    private String teamJid;
    private String projectJid;
    private String contractTemplateJid;

    public String getCorpJid() {
        return corpJid;
    }

    public void setCorpJid(String corpJid) {
        this.corpJid = corpJid;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getTeamJid() {
        return teamJid;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public String getContractTemplateJid() {
        return contractTemplateJid;
    }

    public void setContractTemplateJid(String contractTemplateJid) {
        this.contractTemplateJid = contractTemplateJid;
    }
}

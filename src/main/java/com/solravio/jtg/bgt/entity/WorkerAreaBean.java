package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class WorkerAreaBean implements Serializable {

    private String corpJid;
    private String teamJid;
    private int current;
    private String padlockJid;
    private int size;
    private String projectJid;
    private Boolean hasSetWorker;
    private int certificateState;
    private String workerName;

    public String getCorpJid() {
        return corpJid;
    }

    public void setCorpJid(String corpJid) {
        this.corpJid = corpJid;
    }

    public String getTeamJid() {
        return teamJid;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getPadlockJid() {
        return padlockJid;
    }

    public void setPadlockJid(String padlockJid) {
        this.padlockJid = padlockJid;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public Boolean getHasSetWorker() {
        return hasSetWorker;
    }

    public void setHasSetWorker(Boolean hasSetWorker) {
        this.hasSetWorker = hasSetWorker;
    }

    public int getCertificateState() {
        return certificateState;
    }

    public void setCertificateState(int certificateState) {
        this.certificateState = certificateState;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ExclusionWorkerResponse implements Serializable {

    private String workerJid;
    private String jid;
    private String headImgUrl;
    private String workerName;
    private int sex;
    private int age;
    private String workerTypeStr;
    private String teamName;
    private String corpName;
    private String authType;
    private boolean hasEntryState;

    public String getWorkerJid() {
        return workerJid;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getWorkerTypeStr() {
        return workerTypeStr;
    }

    public void setWorkerTypeStr(String workerTypeStr) {
        this.workerTypeStr = workerTypeStr;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public boolean isHasEntryState() {
        return hasEntryState;
    }

    public void setHasEntryState(boolean hasEntryState) {
        this.hasEntryState = hasEntryState;
    }
}

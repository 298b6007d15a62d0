package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class WorkerBean implements Serializable {

    private String workerName;
    private String teamJid;
    private String teamName;
    private String corpCode;
    private String corpJid;
    private String corpName;
    private String cultureLevel;
    private String cultureLevelStr;
    private String workType;
    private String workTypeStr;
    private String workerRole;
    private String workerRoleStr;
    private String politicsType;
    private String politicsTypeStr;
    private double payRoll;
    private String workerPhone;
    private String projectJid;
    private String ruleInTime;
    private String ruleOutTime;
    private String subareaJid;
    private int hasNextDay;
    private String adminRole;
    private String adminRoleStr;
    private int payRollType;
    private String workerCode;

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

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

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

    public String getCultureLevel() {
        return cultureLevel;
    }

    public void setCultureLevel(String cultureLevel) {
        this.cultureLevel = cultureLevel;
    }

    public String getCultureLevelStr() {
        return cultureLevelStr;
    }

    public void setCultureLevelStr(String cultureLevelStr) {
        this.cultureLevelStr = cultureLevelStr;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public String getWorkerRole() {
        return workerRole;
    }

    public void setWorkerRole(String workerRole) {
        this.workerRole = workerRole;
    }

    public String getWorkerRoleStr() {
        return workerRoleStr;
    }

    public void setWorkerRoleStr(String workerRoleStr) {
        this.workerRoleStr = workerRoleStr;
    }

    public String getPoliticsType() {
        return politicsType;
    }

    public void setPoliticsType(String politicsType) {
        this.politicsType = politicsType;
    }

    public String getPoliticsTypeStr() {
        return politicsTypeStr;
    }

    public void setPoliticsTypeStr(String politicsTypeStr) {
        this.politicsTypeStr = politicsTypeStr;
    }

    public double getPayRoll() {
        return payRoll;
    }

    public void setPayRoll(double payRoll) {
        this.payRoll = payRoll;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public String getRuleInTime() {
        return ruleInTime;
    }

    public void setRuleInTime(String ruleInTime) {
        this.ruleInTime = ruleInTime;
    }

    public String getRuleOutTime() {
        return ruleOutTime;
    }

    public void setRuleOutTime(String ruleOutTime) {
        this.ruleOutTime = ruleOutTime;
    }

    public String getSubareaJid() {
        return subareaJid;
    }

    public void setSubareaJid(String subareaJid) {
        this.subareaJid = subareaJid;
    }

    public int getHasNextDay() {
        return hasNextDay;
    }

    public void setHasNextDay(int hasNextDay) {
        this.hasNextDay = hasNextDay;
    }

    public String getAdminRole() {
        return adminRole;
    }

    public void setAdminRole(String adminRole) {
        this.adminRole = adminRole;
    }

    public String getAdminRoleStr() {
        return adminRoleStr;
    }

    public void setAdminRoleStr(String adminRoleStr) {
        this.adminRoleStr = adminRoleStr;
    }

    public int getPayRollType() {
        return payRollType;
    }

    public void setPayRollType(int payRollType) {
        this.payRollType = payRollType;
    }

    public String getWorkerCode() {
        return workerCode;
    }

    public void setWorkerCode(String workerCode) {
        this.workerCode = workerCode;
    }
}

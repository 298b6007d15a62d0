package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class UpdateWorkerDetailBean implements Serializable {

    private String jid;
    private double payRoll;
    private String workType;
    private String workTypeStr;
    private String workerRole;
    private String workerRoleStr;
    private String adminRole;
    private String adminRoleStr;
    private int payRollType;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public double getPayRoll() {
        return payRoll;
    }

    public void setPayRoll(double payRoll) {
        this.payRoll = payRoll;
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
}

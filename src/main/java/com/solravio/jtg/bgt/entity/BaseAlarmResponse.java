/*
 * Describes one worker entry in an alarm or early-warning list: personal details, team, project
 * and warning ids, and the status flags. Every accessor reads or writes one field directly. The
 * int fields read 0 when unset, so for hasWarn and tempExit an unset value looks the same as the
 * explicit 0 state.
 */
package com.solravio.jtg.bgt.entity;

public class BaseAlarmResponse {

    /**
     * 0 when unset, which cannot be told apart from a real zero.
     */
    private int age;
    /**
     * An int here, whereas the authentication-state records store authType as a String.
     */
    private int authType;
    private String earlyWarnJid;
    private int hasWarn; // 是否预警过工人：0未预警，1预警
    private String headImgUrl;
    /**
     * A separate id from workerJid, projectJid and earlyWarnJid; the four are never linked or
     * checked against each other here.
     */
    private String jid;
    private String phone;
    private String projectJid;
    /**
     * Free text; its content is not interpreted here.
     */
    private String result;
    private String sex;
    private String teamName;
    private int tempExit; // 是否临时退出班组, 0:否，1:是
    private String workTypeStr;
    private String workerJid;
    private String workerName;
    /**
     * Declared last, but its accessors come first in the class; order has no effect on behavior.
     */
    private String adminRoleStr;

    public String getAdminRoleStr() {
        return adminRoleStr;
    }

    public void setAdminRoleStr(String adminRoleStr) {
        this.adminRoleStr = adminRoleStr;
    }

    public int getAge() {
        return age;
    }

    public int getAuthType() {
        return authType;
    }

    public String getEarlyWarnJid() {
        return earlyWarnJid;
    }

    public int getHasWarn() {
        return hasWarn;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getJid() {
        return jid;
    }

    public String getPhone() {
        return phone;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getResult() {
        return result;
    }

    public String getSex() {
        return sex;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTempExit() {
        return tempExit;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setEarlyWarnJid(String earlyWarnJid) {
        this.earlyWarnJid = earlyWarnJid;
    }

    public void setHasWarn(int hasWarn) {
        this.hasWarn = hasWarn;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTempExit(int tempExit) {
        this.tempExit = tempExit;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}

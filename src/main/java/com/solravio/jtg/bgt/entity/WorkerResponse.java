/*
 * Describes one worker with project and team references, String identity details, an int age and
 * role, and a set of boolean status flags, all through plain getters and setters. It implements
 * Serializable, and every field is a String, int or boolean, so default Java serialization covers
 * the whole object. No method checks or links fields, so flags such as teamLeader and
 * hasReplaceTeamLeader can hold any combination.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class WorkerResponse implements Serializable {
    /**
     * workerJid : 字符串
     * adminRoleStr : 字符串
     * age : 0
     * authType : 字符串
     * birthday : 字符串
     * earlyWarnJid : 字符串
     * exitTime : 字符串
     * headImgUrl : 字符串
     * jid : 字符串
     * phoneNumber : 字符串
     * projectJid : 字符串
     * sex : 字符串
     * teamJid : 字符串
     * teamName : 字符串
     * workTypeStr : 字符串
     * workerId : 字符串
     * workerName : 字符串
     * workerRole : 0
     * workerTypeStr : 字符串
     */

    private String workerJid;
    private String adminRoleStr;
    /**
     * age and workerRole are ints, so an unset value reads as 0. birthday is a separate String,
     * and nothing here computes age from it.
     */
    private int age;
    private String authType;
    private String birthday;
    private String earlyWarnJid;
    private String exitTime;
    private String headImgUrl;
    /**
     * jid, workerJid, workerId, projectJid, teamJid and earlyWarnJid are independent strings;
     * setting one never updates another.
     */
    private String jid;
    /**
     * lastAttendTime and the boolean fields from isAutoExit down to checked have no entry in the
     * key list above. When not set, they read as null and false.
     */
    private String lastAttendTime;
    private String phoneNumber;
    private String projectJid;
    private String sex;
    private String teamJid;
    private String teamName;
    private String workTypeStr;
    private String workerId;
    private String workerName;
    private int workerRole;
    private String workerTypeStr;
    /**
     * This field keeps the is prefix, but its accessors are isAutoExit and setAutoExit. Bean-style
     * code that derives names from accessors therefore sees the property autoExit, not isAutoExit.
     * The setter assigns without this because its parameter is named autoExit.
     */
    private boolean isAutoExit;
    private boolean teamHasExit;
    private boolean hasAttend;
    private boolean hasPresent;
    private boolean hasReplaceTeamLeader;
    private boolean teamLeader;
    /**
     * checked is stored with the other flags and read through isChecked; like every boolean field
     * here it starts false.
     */
    private boolean checked;

    public String getAdminRoleStr() {
        return adminRoleStr;
    }

    public int getAge() {
        return age;
    }

    public String getAuthType() {
        return authType;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEarlyWarnJid() {
        return earlyWarnJid;
    }

    public String getExitTime() {
        return exitTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getJid() {
        return jid;
    }

    public String getLastAttendTime() {
        return lastAttendTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getSex() {
        return sex;
    }

    public String getTeamJid() {
        return teamJid;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public String getWorkerId() {
        return workerId;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public int getWorkerRole() {
        return workerRole;
    }

    public String getWorkerTypeStr() {
        return workerTypeStr;
    }

    public boolean isAutoExit() {
        return isAutoExit;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Getters for has-prefixed fields follow an isHasX pattern; for example, hasAttend is read
     * with isHasAttend and written with setHasAttend.
     */
    public boolean isHasAttend() {
        return hasAttend;
    }

    public boolean isHasPresent() {
        return hasPresent;
    }

    public boolean isHasReplaceTeamLeader() {
        return hasReplaceTeamLeader;
    }

    public boolean isTeamHasExit() {
        return teamHasExit;
    }

    public boolean isTeamLeader() {
        return teamLeader;
    }

    public void setAdminRoleStr(String adminRoleStr) {
        this.adminRoleStr = adminRoleStr;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAutoExit(boolean autoExit) {
        isAutoExit = autoExit;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEarlyWarnJid(String earlyWarnJid) {
        this.earlyWarnJid = earlyWarnJid;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public void setHasAttend(boolean hasAttend) {
        this.hasAttend = hasAttend;
    }

    public void setHasPresent(boolean hasPresent) {
        this.hasPresent = hasPresent;
    }

    public void setHasReplaceTeamLeader(boolean hasReplaceTeamLeader) {
        this.hasReplaceTeamLeader = hasReplaceTeamLeader;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLastAttendTime(String lastAttendTime) {
        this.lastAttendTime = lastAttendTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTeamHasExit(boolean teamHasExit) {
        this.teamHasExit = teamHasExit;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public void setTeamLeader(boolean teamLeader) {
        this.teamLeader = teamLeader;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerRole(int workerRole) {
        this.workerRole = workerRole;
    }

    public void setWorkerTypeStr(String workerTypeStr) {
        this.workerTypeStr = workerTypeStr;
    }
}

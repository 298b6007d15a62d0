/*
 * Flat record for one area alarm entry. It holds a worker's identity and profile fields, the
 * padlock name, team and corporation, an entry time and a hasEntryState flag. Each field is
 * reached only through its getter and setter, and none is computed here.
 */
package com.solravio.jtg.bgt.entity;

public class AreaAlarmResponse {

    /**
     * age is a primitive int, so a missing age reads as 0 rather than null.
     */
    private int age;
    /**
     * authType and sex are Strings, not enums, so any text the source supplies is kept unchanged.
     */
    private String authType;
    private String corpName;//所属企业
    /**
     * Stored as a String; no time parsing happens here.
     */
    private String createDate;//进入时间
    private String headImgUrl;//头像
    /**
     * jid sits beside workerJid; the class keeps both and never relates them.
     */
    private String jid;
    private String padlockName;//锁名称
    private String sex;
    private String teamName;//所属班组
    private String workerJid;//工人ID
    private String workerName;//工人名称
    private String workerTypeStr;//工种
    /**
     * Read through isHasEntryState, the boolean getter form, and false until set.
     */
    private boolean hasEntryState;

    public int getAge() {
        return age;
    }

    public String getAuthType() {
        return authType;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getJid() {
        return jid;
    }

    public String getPadlockName() {
        return padlockName;
    }

    public String getSex() {
        return sex;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerTypeStr() {
        return workerTypeStr;
    }

    public boolean isHasEntryState() {
        return hasEntryState;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHasEntryState(boolean hasEntryState) {
        this.hasEntryState = hasEntryState;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPadlockName(String padlockName) {
        this.padlockName = padlockName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerTypeStr(String workerTypeStr) {
        this.workerTypeStr = workerTypeStr;
    }
}

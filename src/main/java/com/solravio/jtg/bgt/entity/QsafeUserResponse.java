/*
 * Holds ten fields, nine Strings and one boolean, behind a getter and setter apiece; no method
 * validates, converts or derives a value, so each getter returns exactly what its setter last
 * stored.
 */
package com.solravio.jtg.bgt.entity;

public class QsafeUserResponse {

    /**
     * Kept as a String, not a number, so callers must parse it themselves and handle null or
     * non-numeric text.
     */
    private String age;
    /**
     * The only non-String field: it starts false and changes only through setChecked, so a freshly
     * built instance reads as unchecked.
     */
    private boolean checked;
    private String headImgUrl;
    private String jid;
    private String projectJid;
    private String sex;
    private String workerJid;
    private String workerName;
    /**
     * Stored independently of workerTypeStr; no code here keeps the two in step, so setting one
     * leaves the other unchanged.
     */
    private String workerType;
    private String workerTypeStr;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerType() {
        return workerType;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    public String getWorkerTypeStr() {
        return workerTypeStr;
    }

    public void setWorkerTypeStr(String workerTypeStr) {
        this.workerTypeStr = workerTypeStr;
    }
}

/*
 * Holds one record of worker, project and change fields, all as strings, plus a boolean checked
 * flag; the getters and setters pass values through unchanged.
 */
package com.solravio.jtg.bgt.entity;

public class ScoreAuditResponse {
    private String actionType;
    /**
     * changePointsNum is a String here too, as in ScoreAuditDetail, so numeric use needs parsing
     * and a null check.
     */
    private String changePointsNum;
    /**
     * Time values are kept as raw strings with no format parsed or checked, so sorting by
     * createTime compares text rather than times.
     */
    private String createTime;
    private String faceMatchImgUrl;
    /**
     * id and workerJid are separate fields with no link kept between them, so setting one never
     * changes the other.
     */
    private String id;
    private String projectJid;
    private String sex;
    private String workTypeStr;
    private String workerJid;
    private String workerName;
    /**
     * checked starts false and changes only through setChecked; toggling it leaves every other
     * field untouched.
     */
    private boolean checked;

    public String getActionType() {
        return actionType;
    }

    public String getChangePointsNum() {
        return changePointsNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFaceMatchImgUrl() {
        return faceMatchImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getSex() {
        return sex;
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

    public boolean isChecked() {
        return checked;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setChangePointsNum(String changePointsNum) {
        this.changePointsNum = changePointsNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFaceMatchImgUrl(String faceMatchImgUrl) {
        this.faceMatchImgUrl = faceMatchImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

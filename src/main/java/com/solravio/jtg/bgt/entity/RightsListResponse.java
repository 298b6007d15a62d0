/*
 * Holds one entry of a complaint list as plain properties. Each field has a getter and a setter
 * that read or assign it with no checks or conversion, and no method reads one field to compute
 * another. The field names match the keys in the sample record under the class header. Timestamps
 * stay as strings in the sample's year-month-day hour:minute:second text, so sorting or comparing
 * them means parsing them first.
 */
package com.solravio.jtg.bgt.entity;

public class RightsListResponse {
    /**
     * complainType : 4
     * complaintContent : 死款拖欠工资6
     * countDownHours : 48
     * createDate : 2019-05-19 00:00:00
     * handlerResult : 用人单位跑路
     * handlerTime : 2019-05-19 00:00:00
     * jid : f4fb9020775011e98465507b9d729af8
     * projectName : 路建工程项目
     * receiveTime : 	2019-05-19 00:00:00
     * status : 4
     */

    private Integer complainType;
    private String complaintContent;
    /**
     * countDownHours is a boxed Integer, like complainType and status, so it is null when never
     * set. Unboxing a null from its getter throws NullPointerException, so callers check before
     * doing arithmetic.
     */
    private Integer countDownHours;
    /**
     * createDate, handlerTime and receiveTime are plain text, and nothing here validates their
     * format.
     */
    private String createDate;
    /**
     * handlerMan, labourContractorName, labourContractorPhone, workerName and workerPhone are
     * outside the sample list above, so a record without them leaves these fields null.
     */
    private String handlerMan;
    private String handlerResult;
    private String handlerTime;
    private String jid;
    private String labourContractorName;
    private String labourContractorPhone;
    private String projectName;
    private String receiveTime;
    private Integer status;
    private String workerName;
    private String workerPhone;

    public Integer getComplainType() {
        return complainType;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public Integer getCountDownHours() {
        return countDownHours;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHandlerMan() {
        return handlerMan;
    }

    public String getHandlerResult() {
        return handlerResult;
    }

    public String getHandlerTime() {
        return handlerTime;
    }

    public String getJid() {
        return jid;
    }

    public String getLabourContractorName() {
        return labourContractorName;
    }

    public String getLabourContractorPhone() {
        return labourContractorPhone;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    /**
     * Setters overwrite the field with whatever is passed, null included, so a later getter
     * returns exactly that value.
     */
    public void setComplainType(Integer complainType) {
        this.complainType = complainType;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

    public void setCountDownHours(Integer countDownHours) {
        this.countDownHours = countDownHours;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHandlerMan(String handlerMan) {
        this.handlerMan = handlerMan;
    }

    public void setHandlerResult(String handlerResult) {
        this.handlerResult = handlerResult;
    }

    public void setHandlerTime(String handlerTime) {
        this.handlerTime = handlerTime;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLabourContractorName(String labourContractorName) {
        this.labourContractorName = labourContractorName;
    }

    public void setLabourContractorPhone(String labourContractorPhone) {
        this.labourContractorPhone = labourContractorPhone;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }
}

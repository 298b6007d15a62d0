/*
 * Carries one audit record as flat fields: worker, team and project names, a change amount, an
 * action code and its text, an audit status, attached upload records and one nested message
 * record. Each field has a plain getter and setter, so nothing is validated, converted or derived
 * between them.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class ScoreAuditDetail {

    private String id;
    private String workerName;
    private String sex;
    /**
     * auditStatus is a primitive int, so a missing value reads as 0; a status check that treats 0
     * as a real state cannot tell it from an unset one.
     */
    private int auditStatus;
    private String createTime;
    private String workTypeStr;
    private String projectName;
    /**
     * changePointsNum is kept as a String, so arithmetic or comparison needs parsing first, and
     * the caller has to handle a non-numeric or null value.
     */
    private String changePointsNum;
    /**
     * actionType and actionTypeStr are stored independently, and setting one never updates the
     * other, so a caller that changes the code must also set its text.
     */
    private String actionType;
    private String faceMatchImgUrl;
    private String initiator;
    private String teamName;
    private String auditDescribe;
    private String actionDetail;
    /**
     * Despite the plural name, msgList holds a single MsgListDTO, not a collection, and it is null
     * when never set.
     */
    private MsgListDTO msgList;
    private String actionTypeStr;
    /**
     * Null until set; it uses the same OssUploadBean element type as the file lists in
     * SamplingResultBean, SettleDetailResponse and SettlePushBean.
     */
    private List<OssUploadBean> fileMappings;

    public String getId() {
        return id;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getSex() {
        return sex;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getChangePointsNum() {
        return changePointsNum;
    }

    public String getActionType() {
        return actionType;
    }

    public String getFaceMatchImgUrl() {
        return faceMatchImgUrl;
    }

    public String getInitiator() {
        return initiator;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getAuditDescribe() {
        return auditDescribe;
    }

    public String getActionDetail() {
        return actionDetail;
    }

    public MsgListDTO getMsgList() {
        return msgList;
    }

    public String getActionTypeStr() {
        return actionTypeStr;
    }

    public List<OssUploadBean> getFileMappings() {
        return fileMappings;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setChangePointsNum(String changePointsNum) {
        this.changePointsNum = changePointsNum;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setFaceMatchImgUrl(String faceMatchImgUrl) {
        this.faceMatchImgUrl = faceMatchImgUrl;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setAuditDescribe(String auditDescribe) {
        this.auditDescribe = auditDescribe;
    }

    public void setActionDetail(String actionDetail) {
        this.actionDetail = actionDetail;
    }

    public void setMsgList(MsgListDTO msgList) {
        this.msgList = msgList;
    }

    public void setActionTypeStr(String actionTypeStr) {
        this.actionTypeStr = actionTypeStr;
    }

    public void setFileMappings(List<OssUploadBean> fileMappings) {
        this.fileMappings = fileMappings;
    }

    /**
     * A nested record with its own status, creator name, creation time and message; because it is
     * static, it can be built without an outer instance.
     */
    public static class MsgListDTO {

        /**
         * Like the outer auditStatus, this int status reads as 0 when unset.
         */
        private int status;
        private String createName;
        private String createTime;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMsg() {
            return msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

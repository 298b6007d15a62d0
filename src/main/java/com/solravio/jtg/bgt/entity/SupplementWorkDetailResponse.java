/*
 * Wraps a result envelope, made of an int code, a message and a boolean result flag, around a
 * single nested DataBean. The DataBean holds one record of worker, team and project ids and names,
 * attendance date, in and out times, audit fields and a remark. Both classes are plain mutable
 * holders. A reader goes through getData() and then the DataBean getters, and getData() returns
 * null until setData is called.
 */
package com.solravio.jtg.bgt.entity;

public class SupplementWorkDetailResponse {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * code, msg and result are independent fields, and nothing here ties result to any particular
     * code, so each caller decides which of them to check.
     */
    private boolean result;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Declared static, so it can be created without an outer instance. It holds no reference back
     * to the envelope and can be passed around on its own.
     */
    public static class DataBean {

        private String attendDate;
        private String auditorName;
        private String auditorTime;
        private String createDate;
        private String examineType;
        private String examineTypeStr;
        /**
         * failMsg is stored independently of examineType and examineTypeStr, so nothing here
         * clears it when either of those changes.
         */
        private String failMsg;
        /**
         * headImgUrl, phoneNumber and workTypeStr are typed Object, unlike the String fields
         * around them. Their getters hand back whatever was stored, so a caller must check the
         * runtime type before treating the value as text.
         */
        private Object headImgUrl;
        /**
         * inDateTime and inTime, like outDateTime and outTime, are separate String fields with
         * separate setters. None is parsed from or derived from another, so each pair must be set
         * together to stay consistent.
         */
        private String inDateTime;
        private String inTime;
        private String outDateTime;
        private String outTime;
        private Object phoneNumber;
        private String projectJid;
        private String remark;
        private String supAttendJid;
        private String teamName;
        private Object workTypeStr;
        private String workerJid;
        private String workerName;

        public String getAttendDate() {
            return attendDate;
        }

        public String getAuditorName() {
            return auditorName;
        }

        public String getAuditorTime() {
            return auditorTime;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getExamineType() {
            return examineType;
        }

        public String getExamineTypeStr() {
            return examineTypeStr;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public Object getHeadImgUrl() {
            return headImgUrl;
        }

        public String getInDateTime() {
            return inDateTime;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutDateTime() {
            return outDateTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public Object getPhoneNumber() {
            return phoneNumber;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getRemark() {
            return remark;
        }

        public String getSupAttendJid() {
            return supAttendJid;
        }

        public String getTeamName() {
            return teamName;
        }

        public Object getWorkTypeStr() {
            return workTypeStr;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setAttendDate(String attendDate) {
            this.attendDate = attendDate;
        }

        public void setAuditorName(String auditorName) {
            this.auditorName = auditorName;
        }

        public void setAuditorTime(String auditorTime) {
            this.auditorTime = auditorTime;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setExamineType(String examineType) {
            this.examineType = examineType;
        }

        public void setExamineTypeStr(String examineTypeStr) {
            this.examineTypeStr = examineTypeStr;
        }

        public void setFailMsg(String failMsg) {
            this.failMsg = failMsg;
        }

        /**
         * Accepts any object, including null, because the field is Object, and stores the value
         * without conversion.
         */
        public void setHeadImgUrl(Object headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setInDateTime(String inDateTime) {
            this.inDateTime = inDateTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setOutDateTime(String outDateTime) {
            this.outDateTime = outDateTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setPhoneNumber(Object phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSupAttendJid(String supAttendJid) {
            this.supAttendJid = supAttendJid;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setWorkTypeStr(Object workTypeStr) {
            this.workTypeStr = workTypeStr;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }
}

/*
 * Holds the parsed detail of one inspection ledger record as the payload type of BaseResponse.
 * DataBean is a plain getter and setter holder with no checks or conversion. Several fields are
 * typed Object and match keys whose documented sample value is null. Callers therefore get
 * whatever the JSON parser built for those keys and must check the runtime type before use. The
 * int fields read 0 whenever the key was absent.
 */
package com.solravio.jtg.bgt.entity;

/**
 * 检查台账详情
 */
public class InspectorInfoResponse extends BaseResponse<InspectorInfoResponse.DataBean> {
    /**
     * Static nested, so it can be instantiated without an enclosing InspectorInfoResponse.
     */
    public static class DataBean {
        /**
         * createDate : null
         * frequency : 1
         * frequencyType : 1
         * inspectionDate : null
         * inspectionStatus : null
         * inspectionUserList : null
         * inspectionUserNum : null
         * jid
         * name : 测试台账名称
         * qrcode : null
         * userList : null
         * userStr
         */

        private Object createDate;
        /**
         * Primitive int, so an absent key leaves 0, which cannot be told apart from a 0 that was
         * actually sent. The doc sample shows 1 for both frequency and frequencyType.
         */
        private int frequency;
        private int frequencyType;
        /**
         * Typed Object and sampled only as null above, so no date format can be assumed from this
         * class.
         */
        private Object inspectionDate;
        private Object inspectionStatus;
        /**
         * Typed Object although the names read as a list and a count. Nothing here converts them
         * into a collection or a number.
         */
        private Object inspectionUserList;
        private Object inspectionUserNum;
        private String jid;
        private String name;
        private Object qrcode;
        private Object userList;
        private String userStr;

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns 0 when the response carried no frequency.
         */
        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public int getFrequencyType() {
            return frequencyType;
        }

        public void setFrequencyType(int frequencyType) {
            this.frequencyType = frequencyType;
        }

        public Object getInspectionDate() {
            return inspectionDate;
        }

        public void setInspectionDate(Object inspectionDate) {
            this.inspectionDate = inspectionDate;
        }

        public Object getInspectionStatus() {
            return inspectionStatus;
        }

        public void setInspectionStatus(Object inspectionStatus) {
            this.inspectionStatus = inspectionStatus;
        }

        /**
         * Returns the raw parsed object. Cast it only after an instanceof check, since its type is
         * fixed by the parser, not by this class.
         */
        public Object getInspectionUserList() {
            return inspectionUserList;
        }

        public void setInspectionUserList(Object inspectionUserList) {
            this.inspectionUserList = inspectionUserList;
        }

        public Object getInspectionUserNum() {
            return inspectionUserNum;
        }

        public void setInspectionUserNum(Object inspectionUserNum) {
            this.inspectionUserNum = inspectionUserNum;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getQrcode() {
            return qrcode;
        }

        public void setQrcode(Object qrcode) {
            this.qrcode = qrcode;
        }

        public Object getUserList() {
            return userList;
        }

        public void setUserList(Object userList) {
            this.userList = userList;
        }

        public String getUserStr() {
            return userStr;
        }

        public void setUserStr(String userStr) {
            this.userStr = userStr;
        }
    }
}

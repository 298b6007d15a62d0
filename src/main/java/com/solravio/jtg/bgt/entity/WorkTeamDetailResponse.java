/*
 * Models the decoded detail of a single work team. The outer class only binds BaseResponse's type
 * parameter to DataBean, and DataBean is a flat holder filled through setters and read back
 * through getters, with no logic in between. Nothing is validated or derived, so every value a
 * caller reads is exactly what was last stored. Fields that were never set keep their Java
 * defaults: null for references, 0 for int and false for boolean. No call order is required, and
 * instances share no state.
 */
package com.solravio.jtg.bgt.entity;

/**
 * Naming the nested DataBean as the type argument types BaseResponse's generic payload as this
 * detail holder; anything BaseResponse adds around it is outside this class.
 */
public class WorkTeamDetailResponse extends BaseResponse<WorkTeamDetailResponse.DataBean>{

    /**
     * Being static, it can be created through its implicit no-argument constructor without an
     * enclosing WorkTeamDetailResponse instance.
     */
    public static class DataBean {

        /**
         * The String fields below start as null and stay null unless a setter is called, so
         * callers reading names or ids must allow for null.
         */
        private String attendName;
        private String contractTemplateId;
        private String contractTemplateName;
        private String corpCode;
        private String corpJid;
        private String corpName;
        private String createDate;
        /**
         * Kept as a String, so any numeric parsing or formatting is left to the caller; its
         * accessors are named getPrice and setPrice rather than after the field.
         */
        private String defaultUnitPrice;
        /**
         * This field and the other Object-typed attach, time, code and person fields hold whatever
         * the filling code supplies, so readers must check for null and the runtime type before
         * casting.
         */
        private Object entryAttachId;
        private Object entryAttachUrl;
        private Object entryTime;
        private Object exitAttachId;
        private Object exitAttachUrl;
        private Object exitTime;
        /**
         * Exposed through isHasExit, so under JavaBeans naming its property is hasExit; when unset
         * it reads false.
         */
        private boolean hasExit;
        /**
         * hasManage and hasNextDay are ints rather than booleans, so callers compare them against
         * numbers; absent values read 0.
         */
        private int hasManage;
        private int hasNextDay;
        /**
         * inTime and outTime are plain Strings; no parsing or ordering check between them happens
         * here, so both are stored exactly as given.
         */
        private String inTime;
        private String jid;
        private String outTime;
        private Object projectCode;
        private String projectJid;
        private String remark;
        private Object responsiblePersonIdCardType;
        private Object responsiblePersonIdCardTypeStr;
        private Object responsiblePersonIdNumber;
        private Object responsiblePersonName;
        private Object responsiblePersonPhone;
        private Object responsiblePersonPhoneSecret;
        /**
         * A plain int with no constants or range checks here, so any value is accepted, and it
         * reads 0 when unset.
         */
        private int settleWay;
        private Object teamLeaderIdCardType;
        private Object teamLeaderIdCardTypeStr;
        private Object teamLeaderIdNumber;
        private String teamLeaderName;
        private Object teamLeaderPhone;
        private Object teamLeaderPhoneSecret;
        private Object teamLeaderWorkerJid;
        private String teamName;
        private String teamWorkerType;
        private String teamWorkerTypeStr;
        /**
         * An int here, while the list record in WorkTeamResponse keeps a field of the same name as
         * a String, so copying between the two needs a conversion.
         */
        private int workerNumber;

        public String getAttendName() {
            return attendName;
        }

        public void setAttendName(String attendName) {
            this.attendName = attendName;
        }

        public String getContractTemplateId() {
            return contractTemplateId;
        }

        public void setContractTemplateId(String contractTemplateId) {
            this.contractTemplateId = contractTemplateId;
        }

        public String getContractTemplateName() {
            return contractTemplateName;
        }

        public void setContractTemplateName(String contractTemplateName) {
            this.contractTemplateName = contractTemplateName;
        }

        public String getCorpCode() {
            return corpCode;
        }

        public void setCorpCode(String corpCode) {
            this.corpCode = corpCode;
        }

        public String getCorpJid() {
            return corpJid;
        }

        public void setCorpJid(String corpJid) {
            this.corpJid = corpJid;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Under JavaBeans rules the property is named price. Code that binds through getters and
         * setters sees "price", while code that reads fields directly sees defaultUnitPrice, so
         * the two kinds of mapping expose different names for the same value.
         */
        public String getPrice() {
            return defaultUnitPrice;
        }

        /**
         * Stores the argument unchanged; null and empty strings are accepted.
         */
        public void setPrice(String defaultUnitPrice) {
            this.defaultUnitPrice = defaultUnitPrice;
        }

        public Object getEntryAttachId() {
            return entryAttachId;
        }

        public void setEntryAttachId(Object entryAttachId) {
            this.entryAttachId = entryAttachId;
        }

        public Object getEntryAttachUrl() {
            return entryAttachUrl;
        }

        public void setEntryAttachUrl(Object entryAttachUrl) {
            this.entryAttachUrl = entryAttachUrl;
        }

        public Object getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(Object entryTime) {
            this.entryTime = entryTime;
        }

        public Object getExitAttachId() {
            return exitAttachId;
        }

        public void setExitAttachId(Object exitAttachId) {
            this.exitAttachId = exitAttachId;
        }

        public Object getExitAttachUrl() {
            return exitAttachUrl;
        }

        public void setExitAttachUrl(Object exitAttachUrl) {
            this.exitAttachUrl = exitAttachUrl;
        }

        public Object getExitTime() {
            return exitTime;
        }

        public void setExitTime(Object exitTime) {
            this.exitTime = exitTime;
        }

        /**
         * Uses the "is" prefix, which is the JavaBeans form for a boolean property.
         */
        public boolean isHasExit() {
            return hasExit;
        }

        public void setHasExit(boolean hasExit) {
            this.hasExit = hasExit;
        }

        public int getHasManage() {
            return hasManage;
        }

        public void setHasManage(int hasManage) {
            this.hasManage = hasManage;
        }

        /**
         * Returns the raw int; this class gives no meaning to any particular value.
         */
        public int getHasNextDay() {
            return hasNextDay;
        }

        public void setHasNextDay(int hasNextDay) {
            this.hasNextDay = hasNextDay;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public Object getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(Object projectCode) {
            this.projectCode = projectCode;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getResponsiblePersonIdCardType() {
            return responsiblePersonIdCardType;
        }

        public void setResponsiblePersonIdCardType(Object responsiblePersonIdCardType) {
            this.responsiblePersonIdCardType = responsiblePersonIdCardType;
        }

        public Object getResponsiblePersonIdCardTypeStr() {
            return responsiblePersonIdCardTypeStr;
        }

        public void setResponsiblePersonIdCardTypeStr(Object responsiblePersonIdCardTypeStr) {
            this.responsiblePersonIdCardTypeStr = responsiblePersonIdCardTypeStr;
        }

        public Object getResponsiblePersonIdNumber() {
            return responsiblePersonIdNumber;
        }

        public void setResponsiblePersonIdNumber(Object responsiblePersonIdNumber) {
            this.responsiblePersonIdNumber = responsiblePersonIdNumber;
        }

        public Object getResponsiblePersonName() {
            return responsiblePersonName;
        }

        public void setResponsiblePersonName(Object responsiblePersonName) {
            this.responsiblePersonName = responsiblePersonName;
        }

        public Object getResponsiblePersonPhone() {
            return responsiblePersonPhone;
        }

        public void setResponsiblePersonPhone(Object responsiblePersonPhone) {
            this.responsiblePersonPhone = responsiblePersonPhone;
        }

        /**
         * Returned exactly as stored, like the other responsible-person fields, with no
         * transformation applied here.
         */
        public Object getResponsiblePersonPhoneSecret() {
            return responsiblePersonPhoneSecret;
        }

        public void setResponsiblePersonPhoneSecret(Object responsiblePersonPhoneSecret) {
            this.responsiblePersonPhoneSecret = responsiblePersonPhoneSecret;
        }

        public int getSettleWay() {
            return settleWay;
        }

        public void setSettleWay(int settleWay) {
            this.settleWay = settleWay;
        }

        public Object getTeamLeaderIdCardType() {
            return teamLeaderIdCardType;
        }

        public void setTeamLeaderIdCardType(Object teamLeaderIdCardType) {
            this.teamLeaderIdCardType = teamLeaderIdCardType;
        }

        public Object getTeamLeaderIdCardTypeStr() {
            return teamLeaderIdCardTypeStr;
        }

        public void setTeamLeaderIdCardTypeStr(Object teamLeaderIdCardTypeStr) {
            this.teamLeaderIdCardTypeStr = teamLeaderIdCardTypeStr;
        }

        public Object getTeamLeaderIdNumber() {
            return teamLeaderIdNumber;
        }

        public void setTeamLeaderIdNumber(Object teamLeaderIdNumber) {
            this.teamLeaderIdNumber = teamLeaderIdNumber;
        }

        public String getTeamLeaderName() {
            return teamLeaderName;
        }

        public void setTeamLeaderName(String teamLeaderName) {
            this.teamLeaderName = teamLeaderName;
        }

        public Object getTeamLeaderPhone() {
            return teamLeaderPhone;
        }

        public void setTeamLeaderPhone(Object teamLeaderPhone) {
            this.teamLeaderPhone = teamLeaderPhone;
        }

        public Object getTeamLeaderPhoneSecret() {
            return teamLeaderPhoneSecret;
        }

        public void setTeamLeaderPhoneSecret(Object teamLeaderPhoneSecret) {
            this.teamLeaderPhoneSecret = teamLeaderPhoneSecret;
        }

        public Object getTeamLeaderWorkerJid() {
            return teamLeaderWorkerJid;
        }

        public void setTeamLeaderWorkerJid(Object teamLeaderWorkerJid) {
            this.teamLeaderWorkerJid = teamLeaderWorkerJid;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamWorkerType() {
            return teamWorkerType;
        }

        public void setTeamWorkerType(String teamWorkerType) {
            this.teamWorkerType = teamWorkerType;
        }

        public String getTeamWorkerTypeStr() {
            return teamWorkerTypeStr;
        }

        public void setTeamWorkerTypeStr(String teamWorkerTypeStr) {
            this.teamWorkerTypeStr = teamWorkerTypeStr;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from an explicit zero.
         */
        public int getWorkerNumber() {
            return workerNumber;
        }

        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }
    }
}

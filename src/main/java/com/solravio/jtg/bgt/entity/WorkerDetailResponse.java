/*
 * Describes the detail reply for one worker by parameterizing BaseResponse with its nested
 * DataBean, so DataBean is the payload type seen through BaseResponse. DataBean is a flat record
 * of Strings, booleans and ints covering worker, corp, team, project, attendance and pay fields.
 * It performs no conversion: each getter returns its field as stored and each setter replaces it.
 * Unset Strings therefore read as null, booleans as false and ints as 0.
 */
package com.solravio.jtg.bgt.entity;

/**
 * Adds no members of its own; everything apart from the DataBean type argument is inherited from
 * BaseResponse.
 */
public class WorkerDetailResponse extends BaseResponse<WorkerDetailResponse.DataBean> {

    /**
     * Flat holder with one private field per property and a matching accessor pair. It keeps no
     * rules between fields, so for instance onJob and exitTime can be set independently.
     */
    public static class DataBean {

        private String address;
        /**
         * adminRole, idCardType, workType and workerRole each have a companion String with a Str
         * suffix. Nothing here keeps a pair consistent, so setting one leaves the other as it was.
         */
        private String adminRole;
        private String adminRoleStr;
        private String authType;
        /**
         * Dates and times such as birthday, entryTime, exitTime, ruleInTime and ruleOutTime are
         * stored as raw Strings with no parsing or format check.
         */
        private String birthday;
        private boolean canAddBlack;
        private String corpCode;
        private String corpJid;
        private String corpName;
        private String dormName;
        private String entryTime;
        private String exitTime;
        private boolean hasBankInfo;
        private boolean hasContract;
        /**
         * hasNextDay is an int rather than a boolean like the other has fields, so callers compare
         * it as a number, and an unset value reads as 0.
         */
        private int hasNextDay;
        private boolean hasOutAttend;
        private boolean hasPhoneAttend;
        private boolean hasPresent;
        private boolean hasReplaceTeamLeader;
        private boolean hasSettle;
        private boolean hasSignature;
        private String headImgUrl;
        /**
         * idCardNumber and workerPhone are Strings, so leading zeros and separators survive
         * unchanged.
         */
        private String idCardNumber;
        private String idCardType;
        private String idCardTypeStr;
        /**
         * The getter is isIsuploadFile and the setter setIsuploadFile, because the boolean
         * accessor prefix is added to the whole field name; callers must use those exact names.
         */
        private boolean isuploadFile;
        /**
         * jid, corpJid, projectJid, teamJid and workerJid are separate String fields, and this
         * class does not relate them to one another.
         */
        private String jid;
        /**
         * locusTimeInterval and payRollType are ints; when unset they read as 0, which cannot be
         * told apart from a 0 that was sent.
         */
        private int locusTimeInterval;
        private boolean onJob;
        private String payRoll;
        private int payRollType;
        private String projectJid;
        private String ruleInTime;
        private String ruleOutTime;
        /**
         * sex is a free String, not an enum or boolean, so any value the sender supplies is kept.
         */
        private String sex;
        private String teamJid;
        /**
         * teamLeader and hasReplaceTeamLeader are independent flags; no code here stops both from
         * being true at once.
         */
        private boolean teamLeader;
        private String teamName;
        private String workType;
        private String workTypeStr;
        private String workerJid;
        private String workerName;
        private String workerPhone;
        private String workerRole;
        private String workerRoleStr;

        public String getAddress() {
            return address;
        }

        public String getAdminRole() {
            return adminRole;
        }

        public String getAdminRoleStr() {
            return adminRoleStr;
        }

        public String getAuthType() {
            return authType;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCorpCode() {
            return corpCode;
        }

        public String getCorpJid() {
            return corpJid;
        }

        public String getCorpName() {
            return corpName;
        }

        public String getDormName() {
            return dormName;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public String getExitTime() {
            return exitTime;
        }

        /**
         * Returns the raw int without mapping it to true or false.
         */
        public int getHasNextDay() {
            return hasNextDay;
        }

        /**
         * headImgUrl is returned as stored, with no URL checking or prefixing.
         */
        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public String getIdCardType() {
            return idCardType;
        }

        public String getIdCardTypeStr() {
            return idCardTypeStr;
        }

        /**
         * Returns jid, which is a different field from the workerJid returned by getWorkerJid.
         */
        public String getJid() {
            return jid;
        }

        public int getLocusTimeInterval() {
            return locusTimeInterval;
        }

        /**
         * payRoll is a String while payRollType is an int, so the two are read with different
         * types.
         */
        public String getPayRoll() {
            return payRoll;
        }

        public int getPayRollType() {
            return payRollType;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getRuleInTime() {
            return ruleInTime;
        }

        public String getRuleOutTime() {
            return ruleOutTime;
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

        public String getWorkType() {
            return workType;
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

        public String getWorkerPhone() {
            return workerPhone;
        }

        public String getWorkerRole() {
            return workerRole;
        }

        public String getWorkerRoleStr() {
            return workerRoleStr;
        }

        /**
         * Boolean fields use is-prefixed getters, so canAddBlack is read through isCanAddBlack and
         * the has flags through names such as isHasContract.
         */
        public boolean isCanAddBlack() {
            return canAddBlack;
        }

        public boolean isHasBankInfo() {
            return hasBankInfo;
        }

        public boolean isHasContract() {
            return hasContract;
        }

        public boolean isHasOutAttend() {
            return hasOutAttend;
        }

        public boolean isHasPhoneAttend() {
            return hasPhoneAttend;
        }

        public boolean isHasPresent() {
            return hasPresent;
        }

        public boolean isHasReplaceTeamLeader() {
            return hasReplaceTeamLeader;
        }

        public boolean isHasSettle() {
            return hasSettle;
        }

        public boolean isHasSignature() {
            return hasSignature;
        }

        public boolean isIsuploadFile() {
            return isuploadFile;
        }

        public boolean isOnJob() {
            return onJob;
        }

        public boolean isTeamLeader() {
            return teamLeader;
        }

        /**
         * Setters store the argument as given, including null, with no trimming or validation.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAdminRole(String adminRole) {
            this.adminRole = adminRole;
        }

        public void setAdminRoleStr(String adminRoleStr) {
            this.adminRoleStr = adminRoleStr;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCanAddBlack(boolean canAddBlack) {
            this.canAddBlack = canAddBlack;
        }

        public void setCorpCode(String corpCode) {
            this.corpCode = corpCode;
        }

        public void setCorpJid(String corpJid) {
            this.corpJid = corpJid;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setDormName(String dormName) {
            this.dormName = dormName;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public void setExitTime(String exitTime) {
            this.exitTime = exitTime;
        }

        public void setHasBankInfo(boolean hasBankInfo) {
            this.hasBankInfo = hasBankInfo;
        }

        public void setHasContract(boolean hasContract) {
            this.hasContract = hasContract;
        }

        /**
         * Takes an int to match the field, so a boolean cannot be passed here.
         */
        public void setHasNextDay(int hasNextDay) {
            this.hasNextDay = hasNextDay;
        }

        public void setHasOutAttend(boolean hasOutAttend) {
            this.hasOutAttend = hasOutAttend;
        }

        public void setHasPhoneAttend(boolean hasPhoneAttend) {
            this.hasPhoneAttend = hasPhoneAttend;
        }

        public void setHasPresent(boolean hasPresent) {
            this.hasPresent = hasPresent;
        }

        public void setHasReplaceTeamLeader(boolean hasReplaceTeamLeader) {
            this.hasReplaceTeamLeader = hasReplaceTeamLeader;
        }

        public void setHasSettle(boolean hasSettle) {
            this.hasSettle = hasSettle;
        }

        public void setHasSignature(boolean hasSignature) {
            this.hasSignature = hasSignature;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        /**
         * The number is kept exactly as given alongside idCardType; no check ties its format to
         * the type.
         */
        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public void setIdCardType(String idCardType) {
            this.idCardType = idCardType;
        }

        public void setIdCardTypeStr(String idCardTypeStr) {
            this.idCardTypeStr = idCardTypeStr;
        }

        public void setIsuploadFile(boolean isuploadFile) {
            this.isuploadFile = isuploadFile;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setLocusTimeInterval(int locusTimeInterval) {
            this.locusTimeInterval = locusTimeInterval;
        }

        /**
         * onJob is set on its own and is not derived from entryTime or exitTime.
         */
        public void setOnJob(boolean onJob) {
            this.onJob = onJob;
        }

        public void setPayRoll(String payRoll) {
            this.payRoll = payRoll;
        }

        public void setPayRollType(int payRollType) {
            this.payRollType = payRollType;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setRuleInTime(String ruleInTime) {
            this.ruleInTime = ruleInTime;
        }

        public void setRuleOutTime(String ruleOutTime) {
            this.ruleOutTime = ruleOutTime;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTeamJid(String teamJid) {
            this.teamJid = teamJid;
        }

        /**
         * Writes only teamLeader; teamJid and teamName are left as they were.
         */
        public void setTeamLeader(boolean teamLeader) {
            this.teamLeader = teamLeader;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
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

        public void setWorkerPhone(String workerPhone) {
            this.workerPhone = workerPhone;
        }

        public void setWorkerRole(String workerRole) {
            this.workerRole = workerRole;
        }

        public void setWorkerRoleStr(String workerRoleStr) {
            this.workerRoleStr = workerRoleStr;
        }
    }
}

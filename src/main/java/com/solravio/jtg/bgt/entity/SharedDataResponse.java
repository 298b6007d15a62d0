/*
 * Binds BaseResponse to a nested DataBean that holds one worker profile: identity, contact, job,
 * role, area, résumé name and version, counters and several status flags. The flags use mixed
 * types (int, String and boolean), so each one must be tested in its own way. All values move
 * through plain getters and setters with no checks or conversion.
 */
package com.solravio.jtg.bgt.entity;

/**
 * The type argument fills BaseResponse's type parameter with the nested DataBean.
 */
public class SharedDataResponse extends BaseResponse<SharedDataResponse.DataBean> {

    public static class DataBean {

        private String jid;
        /**
         * hasShow is an int, not a boolean, so an unset value reads as 0, and callers must compare
         * it against specific numbers rather than treat it as true or false.
         */
        private int hasShow;
        private String headImgUrl;
        private String workerJob;
        private String brief;
        private String resumeVersion;
        private String resumeName;
        /**
         * workerNumber and resumeNumber are ints that default to 0, and workerNumber differs in
         * type from the String field of the same name in SharedDataBean.
         */
        private int workerNumber;
        /**
         * birthMonth stays a raw string, and no month format is checked here.
         */
        private String birthMonth;
        /**
         * hasDel is a String while hasCollect is a boolean, so a deletion check compares text and
         * must handle a null hasDel.
         */
        private String hasDel;
        /**
         * delResult is separate from hasDel, so setting one leaves the other unchanged.
         */
        private String delResult;
        private int resumeNumber;
        private String workerName;
        private String workerPhone;
        /**
         * hasCollect defaults to false, and bean naming gives it the accessors isHasCollect and
         * setHasCollect.
         */
        private boolean hasCollect;
        private String workerRole;
        /**
         * As in SharedDataBean, resumeAreaCode and resumeAreaCodeStr are independent fields, so
         * both need updating to stay consistent.
         */
        private String resumeAreaCode;
        private String resumeAreaCodeStr;
        /**
         * workerGender is free text, with no set of allowed values enforced.
         */
        private String workerGender;

        public String getJid() {
            return jid;
        }

        public int getHasShow() {
            return hasShow;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getWorkerJob() {
            return workerJob;
        }

        public String getBrief() {
            return brief;
        }

        public String getResumeVersion() {
            return resumeVersion;
        }

        public String getResumeName() {
            return resumeName;
        }

        public int getWorkerNumber() {
            return workerNumber;
        }

        public String getBirthMonth() {
            return birthMonth;
        }

        public String getHasDel() {
            return hasDel;
        }

        public String getDelResult() {
            return delResult;
        }

        public int getResumeNumber() {
            return resumeNumber;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerPhone() {
            return workerPhone;
        }

        public boolean isHasCollect() {
            return hasCollect;
        }

        public String getWorkerRole() {
            return workerRole;
        }

        public String getResumeAreaCode() {
            return resumeAreaCode;
        }

        public String getResumeAreaCodeStr() {
            return resumeAreaCodeStr;
        }

        public String getWorkerGender() {
            return workerGender;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setHasShow(int hasShow) {
            this.hasShow = hasShow;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setWorkerJob(String workerJob) {
            this.workerJob = workerJob;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setResumeVersion(String resumeVersion) {
            this.resumeVersion = resumeVersion;
        }

        public void setResumeName(String resumeName) {
            this.resumeName = resumeName;
        }

        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }

        public void setBirthMonth(String birthMonth) {
            this.birthMonth = birthMonth;
        }

        public void setHasDel(String hasDel) {
            this.hasDel = hasDel;
        }

        public void setDelResult(String delResult) {
            this.delResult = delResult;
        }

        public void setResumeNumber(int resumeNumber) {
            this.resumeNumber = resumeNumber;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setWorkerPhone(String workerPhone) {
            this.workerPhone = workerPhone;
        }

        public void setHasCollect(boolean hasCollect) {
            this.hasCollect = hasCollect;
        }

        public void setWorkerRole(String workerRole) {
            this.workerRole = workerRole;
        }

        public void setResumeAreaCode(String resumeAreaCode) {
            this.resumeAreaCode = resumeAreaCode;
        }

        public void setResumeAreaCodeStr(String resumeAreaCodeStr) {
            this.resumeAreaCodeStr = resumeAreaCodeStr;
        }

        public void setWorkerGender(String workerGender) {
            this.workerGender = workerGender;
        }

    }
}

/*
 * Types a BaseResponse with a nested DataBean of nineteen fields, each with a plain getter and
 * setter; nothing is validated, converted or derived, so every getter returns what its setter last
 * stored.
 */
package com.solravio.jtg.bgt.entity;

public class ResumeDetailResponse extends BaseResponse<ResumeDetailResponse.DataBean> {

    /**
     * Static, so it holds no reference to an outer instance, and not Serializable, so writing it
     * with Java serialization throws NotSerializableException.
     */
    public static class DataBean {

        /**
         * Kept as text, not a date type, so any month arithmetic or format check falls to callers.
         */
        private String birthMonth;
        private String brief;
        /**
         * delResult is a String stored apart from hasDel; nothing here keeps them consistent.
         */
        private String delResult;
        /**
         * The three has-prefixed fields use three types, boolean, String and int, so each needs
         * its own test: isHasCollect is false by default, getHasDel is null and getHasShow is 0.
         */
        private boolean hasCollect;
        private String hasDel;
        private int hasShow;
        private String headImgUrl;
        private String jid;
        /**
         * resumeAreaCode and resumeAreaCodeStr are set separately with no link, so changing the
         * code leaves the Str field as it was.
         */
        private String resumeAreaCode;
        private String resumeAreaCodeStr;
        private String resumeName;
        /**
         * resumeNumber and workerNumber are ints that read 0 when never set; no method increments
         * or checks them.
         */
        private int resumeNumber;
        /**
         * resumeVersion is held as a String, so comparing versions numerically needs parsing by
         * the caller.
         */
        private String resumeVersion;
        /**
         * workerGender, like the other String fields, reads null until set.
         */
        private String workerGender;
        private String workerJob;
        private String workerName;
        private int workerNumber;
        /**
         * workerPhone is stored as given, with no format check.
         */
        private String workerPhone;
        private String workerRole;

        public String getBirthMonth() {
            return birthMonth;
        }

        public String getBrief() {
            return brief;
        }

        public String getDelResult() {
            return delResult;
        }

        public boolean isHasCollect() {
            return hasCollect;
        }

        public String getHasDel() {
            return hasDel;
        }

        public int getHasShow() {
            return hasShow;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getJid() {
            return jid;
        }

        public String getResumeAreaCode() {
            return resumeAreaCode;
        }

        public String getResumeAreaCodeStr() {
            return resumeAreaCodeStr;
        }

        public String getResumeName() {
            return resumeName;
        }

        public int getResumeNumber() {
            return resumeNumber;
        }

        public String getResumeVersion() {
            return resumeVersion;
        }

        public String getWorkerGender() {
            return workerGender;
        }

        public String getWorkerJob() {
            return workerJob;
        }

        public String getWorkerName() {
            return workerName;
        }

        public int getWorkerNumber() {
            return workerNumber;
        }

        public String getWorkerPhone() {
            return workerPhone;
        }

        public String getWorkerRole() {
            return workerRole;
        }

        public void setBirthMonth(String birthMonth) {
            this.birthMonth = birthMonth;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setDelResult(String delResult) {
            this.delResult = delResult;
        }

        public void setHasCollect(boolean hasCollect) {
            this.hasCollect = hasCollect;
        }

        public void setHasDel(String hasDel) {
            this.hasDel = hasDel;
        }

        public void setHasShow(int hasShow) {
            this.hasShow = hasShow;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setResumeAreaCode(String resumeAreaCode) {
            this.resumeAreaCode = resumeAreaCode;
        }

        public void setResumeAreaCodeStr(String resumeAreaCodeStr) {
            this.resumeAreaCodeStr = resumeAreaCodeStr;
        }

        public void setResumeName(String resumeName) {
            this.resumeName = resumeName;
        }

        public void setResumeNumber(int resumeNumber) {
            this.resumeNumber = resumeNumber;
        }

        public void setResumeVersion(String resumeVersion) {
            this.resumeVersion = resumeVersion;
        }

        public void setWorkerGender(String workerGender) {
            this.workerGender = workerGender;
        }

        public void setWorkerJob(String workerJob) {
            this.workerJob = workerJob;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }

        public void setWorkerPhone(String workerPhone) {
            this.workerPhone = workerPhone;
        }

        public void setWorkerRole(String workerRole) {
            this.workerRole = workerRole;
        }
    }
}

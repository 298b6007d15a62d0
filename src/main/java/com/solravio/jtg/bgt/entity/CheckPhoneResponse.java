/*
 * Response model whose DataBean payload is used as the type parameter of BaseResponse. DataBean
 * combines worker flags and string identifiers with four nested objects:
 * ChooseProjectResponse.PackageInfo, BreakContractVo, BreakContractAudit and PetitionPagerVo.
 * DataBean and BreakContractVo are static nested classes. BreakContractAudit and PetitionPagerVo
 * are inner classes, so each of those needs an enclosing CheckPhoneResponse instance to be
 * created. No class here computes anything from its fields.
 */
package com.solravio.jtg.bgt.entity;

public class CheckPhoneResponse extends BaseResponse<CheckPhoneResponse.DataBean> {

    public static class DataBean {
        /**
         * hasOnJob and hasBlack default to false when never set.
         */
        private boolean hasOnJob;
        private boolean hasBlack;
        private String workerJid;
        private String workerName;
        /**
         * authType is a String here, while RecordsBean in CanSendWorkerListResponse stores
         * authType as an int, so values cannot be moved between the two without conversion.
         */
        private String authType;
        private String identityCard;
        /**
         * Each of these four nested objects stays null until set, so check for null before reading
         * any of their fields.
         */
        private ChooseProjectResponse.PackageInfo projectPackageVO;
        private BreakContractVo projectWorkerBreakContractVo;
        private BreakContractAudit wkProjectWorkerBreakContractAudit;
        private PetitionPagerVo lwLetterModel;

        public String getAuthType() {
            return authType;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public PetitionPagerVo getLwLetterModel() {
            return lwLetterModel;
        }

        public ChooseProjectResponse.PackageInfo getProjectPackageVO() {
            return projectPackageVO;
        }

        public BreakContractVo getProjectWorkerBreakContractVo() {
            return projectWorkerBreakContractVo;
        }

        public BreakContractAudit getWkProjectWorkerBreakContractAudit() {
            return wkProjectWorkerBreakContractAudit;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public boolean isHasBlack() {
            return hasBlack;
        }

        public boolean isHasOnJob() {
            return hasOnJob;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setHasBlack(boolean hasBlack) {
            this.hasBlack = hasBlack;
        }

        public void setHasOnJob(boolean hasOnJob) {
            this.hasOnJob = hasOnJob;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setLwLetterModel(PetitionPagerVo lwLetterModel) {
            this.lwLetterModel = lwLetterModel;
        }

        public void setProjectPackageVO(ChooseProjectResponse.PackageInfo projectPackageVO) {
            this.projectPackageVO = projectPackageVO;
        }

        public void setProjectWorkerBreakContractVo(BreakContractVo projectWorkerBreakContractVo) {
            this.projectWorkerBreakContractVo = projectWorkerBreakContractVo;
        }

        public void setWkProjectWorkerBreakContractAudit(BreakContractAudit wkProjectWorkerBreakContractAudit) {
            this.wkProjectWorkerBreakContractAudit = wkProjectWorkerBreakContractAudit;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }

    /**
     * Static nested class, creatable without a CheckPhoneResponse instance. status is an int that
     * reads 0 when absent; the other five fields are strings that stay null until set.
     */
    public static class BreakContractVo {
        private String content;
        private String jid;
        private String projectName;
        private int status;
        private String workerName;
        private String workerPhone;

        public String getContent() {
            return content;
        }

        public String getJid() {
            return jid;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getStatus() {
            return status;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerPhone() {
            return workerPhone;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setWorkerPhone(String workerPhone) {
            this.workerPhone = workerPhone;
        }
    }

    /**
     * Declared without static, so it is an inner class. Each instance keeps a reference to an
     * enclosing CheckPhoneResponse, and code outside an instance method must create it as
     * response.new BreakContractAudit(). status reads 0 when absent.
     */
    public class BreakContractAudit {

        private String refuseCause;
        private int status;

        public String getRefuseCause() {
            return refuseCause;
        }

        public int getStatus() {
            return status;
        }

        public void setRefuseCause(String refuseCause) {
            this.refuseCause = refuseCause;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Also a non-static inner class with the same enclosing-instance rule as BreakContractAudit.
     * All five fields are strings that stay null until set, and createDate is kept raw with no
     * parsing here.
     */
    public class PetitionPagerVo {

        private String createDate;
        private String letterCard;
        private String letterCause;
        private String letterName;
        private String letterProject;

        public String getCreateDate() {
            return createDate;
        }

        public String getLetterCard() {
            return letterCard;
        }

        public String getLetterCause() {
            return letterCause;
        }

        public String getLetterName() {
            return letterName;
        }

        public String getLetterProject() {
            return letterProject;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setLetterCard(String letterCard) {
            this.letterCard = letterCard;
        }

        public void setLetterCause(String letterCause) {
            this.letterCause = letterCause;
        }

        public void setLetterName(String letterName) {
            this.letterName = letterName;
        }

        public void setLetterProject(String letterProject) {
            this.letterProject = letterProject;
        }
    }
}

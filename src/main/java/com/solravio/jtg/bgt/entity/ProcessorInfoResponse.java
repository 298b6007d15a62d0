/*
 * Pairs BaseResponse with a nested DataBean that holds one record of corporation, project, contact
 * and worker fields. The bean has no logic: each setter stores its argument unchanged and each
 * getter returns it, with no checks and no values derived from one another. Only the corporation
 * name, project name, worker name and worker phone are typed as String; every other field is
 * Object, so callers must check the runtime type before casting.
 */
package com.solravio.jtg.bgt.entity;

public class ProcessorInfoResponse extends BaseResponse<ProcessorInfoResponse.DataBean> {

    /**
     * Bound as the type argument of BaseResponse above; all fields are reference types, so a fresh
     * instance has every field null.
     */
    public static class DataBean {
        /**
         * Typed Object, so nothing is enforced on set: getCorpJid can return any value, and a cast
         * at the call site throws ClassCastException when the stored value is of another type.
         */
        private Object corpJid;
        private String corpName;
        private Object firstCorpName;
        /**
         * Object rather than boolean, so this can hold null as well as a Boolean or some other
         * value; test for null separately from false before unboxing.
         */
        private Object hasFirstCorp;
        /**
         * Like the other Object fields, the exact reference passed in is kept; calling a method
         * such as toString on it throws NullPointerException while it is unset.
         */
        private Object idCardNumber;
        private Object linkMan;
        private Object linkPhone;
        private Object orgName;
        private Object pmName;
        private Object pmPhone;
        private Object presentAddress;
        private String projectName;
        private String workerName;
        private String workerPhone;

        public Object getCorpJid() {
            return corpJid;
        }

        public String getCorpName() {
            return corpName;
        }

        public Object getFirstCorpName() {
            return firstCorpName;
        }

        public Object getHasFirstCorp() {
            return hasFirstCorp;
        }

        public Object getIdCardNumber() {
            return idCardNumber;
        }

        public Object getLinkMan() {
            return linkMan;
        }

        public Object getLinkPhone() {
            return linkPhone;
        }

        public Object getOrgName() {
            return orgName;
        }

        public Object getPmName() {
            return pmName;
        }

        public Object getPmPhone() {
            return pmPhone;
        }

        public Object getPresentAddress() {
            return presentAddress;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerPhone() {
            return workerPhone;
        }

        public void setCorpJid(Object corpJid) {
            this.corpJid = corpJid;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setFirstCorpName(Object firstCorpName) {
            this.firstCorpName = firstCorpName;
        }

        public void setHasFirstCorp(Object hasFirstCorp) {
            this.hasFirstCorp = hasFirstCorp;
        }

        public void setIdCardNumber(Object idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public void setLinkMan(Object linkMan) {
            this.linkMan = linkMan;
        }

        public void setLinkPhone(Object linkPhone) {
            this.linkPhone = linkPhone;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public void setPmName(Object pmName) {
            this.pmName = pmName;
        }

        public void setPmPhone(Object pmPhone) {
            this.pmPhone = pmPhone;
        }

        public void setPresentAddress(Object presentAddress) {
            this.presentAddress = presentAddress;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setWorkerPhone(String workerPhone) {
            this.workerPhone = workerPhone;
        }
    }
}

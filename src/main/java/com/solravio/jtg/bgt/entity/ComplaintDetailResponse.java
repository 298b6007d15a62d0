/*
 * Carries the full detail of one complaint. The outer type extends BaseResponse with DataBean as
 * its type argument. DataBean holds the project, company, contact and worker fields plus a status
 * code, and handlingVoList lists the handling steps as HandlingVoListBean entries. Every member is
 * a plain getter or setter, so nothing here fills statusStr from status or orders the steps; the
 * getters return what the setters stored, lists included, by reference.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class ComplaintDetailResponse extends BaseResponse<ComplaintDetailResponse.DataBean> {

    public static class DataBean {

        /**
         * corpJid, workerComplaintJid and projectJid are independent id strings; nothing here
         * checks them against corpName or projectName.
         */
        private String corpJid;
        private String workerComplaintJid;
        private String projectJid;
        private String corpName;
        /**
         * Kept apart from corpName as a separate field, and either of the two may be null.
         */
        private String firstCorpName;
        private String projectName;
        /**
         * Stored as a raw String with no parsing, so any date format passes through unchanged and
         * comparisons on it are string comparisons.
         */
        private String createDate;
        //项目部手机号
        private String pmPhone;
        //项目部名称
        private String pmName;
        //工班长手机号
        private String labourContractorPhone;
        //工班长名称
        private String labourContractorName;
        //联系人
        private String linkMan;
        //联系人手机号
        private String linkPhone;
        //工人名称
        private String workerName;
        //工人手机号
        private String workerPhone;
        //身份证号
        private String idCardNumber;
        //当前地址
        private String presentAddress;
        //投诉内容
        private String complaintContent;
        //处理结果
        private int status;

        /**
         * The text counterpart of status; the two are set separately and nothing keeps them in
         * step, so a screen that shows statusStr while branching on status can disagree with
         * itself if only one was set.
         */
        private String statusStr;
        /**
         * Null until set rather than empty; entries keep the order they were stored in, since
         * nothing here sorts them by createDate or flowType.
         */
        private List<HandlingVoListBean> handlingVoList;


        public String getComplaintContent() {
            return complaintContent;
        }

        public String getCorpJid() {
            return corpJid;
        }

        public String getCorpName() {
            return corpName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFirstCorpName() {
            return firstCorpName;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this bean.
         */
        public List<HandlingVoListBean> getHandlingVoList() {
            return handlingVoList;
        }

        /**
         * Returns the stored value as it is; no masking is applied here.
         */
        public String getIdCardNumber() {
            return idCardNumber;
        }

        public String getLabourContractorName() {
            return labourContractorName;
        }

        public String getLabourContractorPhone() {
            return labourContractorPhone;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public String getPmName() {
            return pmName;
        }

        public String getPmPhone() {
            return pmPhone;
        }

        public String getPresentAddress() {
            return presentAddress;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        /**
         * Returns 0, the int default, when status was never set.
         */
        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getWorkerComplaintJid() {
            return workerComplaintJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerPhone() {
            return workerPhone;
        }

        public void setComplaintContent(String complaintContent) {
            this.complaintContent = complaintContent;
        }

        public void setCorpJid(String corpJid) {
            this.corpJid = corpJid;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setFirstCorpName(String firstCorpName) {
            this.firstCorpName = firstCorpName;
        }

        public void setHandlingVoList(List<HandlingVoListBean> handlingVoList) {
            this.handlingVoList = handlingVoList;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public void setLabourContractorName(String labourContractorName) {
            this.labourContractorName = labourContractorName;
        }

        public void setLabourContractorPhone(String labourContractorPhone) {
            this.labourContractorPhone = labourContractorPhone;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public void setPmName(String pmName) {
            this.pmName = pmName;
        }

        public void setPmPhone(String pmPhone) {
            this.pmPhone = pmPhone;
        }

        public void setPresentAddress(String presentAddress) {
            this.presentAddress = presentAddress;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * Leaves statusStr untouched; setStatusStr must also be called if the two are to match.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setWorkerComplaintJid(String workerComplaintJid) {
            this.workerComplaintJid = workerComplaintJid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setWorkerPhone(String workerPhone) {
            this.workerPhone = workerPhone;
        }

        /**
         * One handling step. It repeats workerComplaintJid, which nothing here checks against the
         * enclosing DataBean's id.
         */
        public static class HandlingVoListBean {

            private String jid;
            private String corpJid;
            private String corpName;
            /**
             * createName, createId and phone are independent strings, with no link between them
             * enforced.
             */
            private String createName;
            private String phone;
            private String createId;
            private String createDate;
            /**
             * handlingResult and flowType each have a String twin, handlingResultStr and
             * flowTypeStr, stored separately; both ints read 0 when unset.
             */
            private int handlingResult;
            private String handlingResultStr;
            private String workerComplaintJid;
            private String content;
            private int flowType;
            private String flowTypeStr;

            public String getContent() {
                return content;
            }

            public String getCorpJid() {
                return corpJid;
            }

            public String getCorpName() {
                return corpName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateId() {
                return createId;
            }

            public String getCreateName() {
                return createName;
            }

            public int getFlowType() {
                return flowType;
            }

            public String getFlowTypeStr() {
                return flowTypeStr;
            }

            public int getHandlingResult() {
                return handlingResult;
            }

            public String getHandlingResultStr() {
                return handlingResultStr;
            }

            public String getJid() {
                return jid;
            }

            public String getPhone() {
                return phone;
            }

            public String getWorkerComplaintJid() {
                return workerComplaintJid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCorpJid(String corpJid) {
                this.corpJid = corpJid;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            /**
             * Leaves flowTypeStr untouched, so the two can diverge unless both setters are called.
             */
            public void setFlowType(int flowType) {
                this.flowType = flowType;
            }

            public void setFlowTypeStr(String flowTypeStr) {
                this.flowTypeStr = flowTypeStr;
            }

            public void setHandlingResult(int handlingResult) {
                this.handlingResult = handlingResult;
            }

            public void setHandlingResultStr(String handlingResultStr) {
                this.handlingResultStr = handlingResultStr;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setWorkerComplaintJid(String workerComplaintJid) {
                this.workerComplaintJid = workerComplaintJid;
            }
        }
    }
}

/*
 * Holds the full detail of one complaint and how it was handled. Flat properties cover the
 * complaint, the people and companies involved and the outcome, plus a list of OssUploadBean items
 * and a list of nested HandleProgressBean steps. Every getter returns its field as stored and
 * every setter assigns it with no checks, so lists are shared with whoever passed them in rather
 * than copied. Fields typed int default to 0 when never set, while the Integer ones default to
 * null.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class RightsResultResponse {

    /**
     * areaCodeStr : 12341234
     * complainType : 4
     * complaintContent : 死款拖欠工资？？？？？？？？？？？？
     * handleFiles : []
     * handleType : 2
     * handlerResult : 处理了，项目部未承包你们的工程
     * handlerTime : 2019-05-21 17:41:34
     * jid : ed1550b7773711e98465507b9d729af8
     * laborSubcontract : 1
     * labourContractorName : 土木工程公司
     * oweWagesAmount : 100万
     * oweWagesTime : 2019-05-19 10:53:55
     * projectJid : 34105c4e673511e9bb27981822a39519
     * status : 4
     * workerEvaluation : 5
     */

    private String address;
    /**
     * areaCodeStr is kept as a String even though the sample value is all digits, so leading zeros
     * and length survive as given.
     */
    private String areaCodeStr;
    /**
     * complainType and status are primitive int, so an absent value reads as 0. handleType and
     * workerEvaluation further down are Integer and read as null instead.
     */
    private int complainType;
    private String complaintContent;
    /**
     * The create*, link* and handler* groups each pair a name with a phone string. They are set
     * independently, so one can be filled while its partner stays null.
     */
    private String createIdCardNumber;
    private String createName;
    private String createPhone;
    private String firstCorpName;
    /**
     * handleType is an Integer that holds 2 in the sample and null when missing, so unboxing it
     * without a check throws NullPointerException.
     */
    private Integer handleType;
    private String handlerMan;
    private String handlerPhone;
    private String handlerResult;
    private String handlerTime;
    private String jid;
    /**
     * laborSubcontract is a String although the sample value is the digit 1, so compare it with
     * equals against a string, not as a number.
     */
    private String laborSubcontract;
    private String labourContractorName;
    private String labourContractorPhone;
    private String linkMan;
    private String linkPhone;
    /**
     * oweWagesAmount is text, not a number, and the sample value has a unit character after the
     * digits, so any sum or comparison needs parsing first. oweWagesTime is likewise text in the
     * sample's date-and-time form.
     */
    private String oweWagesAmount;
    private String oweWagesPerson;
    private String oweWagesTime;
    private String presentAddress;
    /**
     * projectJid and this record's own jid are separate identifiers, and the sample gives each as
     * a 32-character hex string.
     */
    private String projectJid;
    private String projectName;
    private int status;
    /**
     * workerEvaluation is an Integer that holds 5 in the sample and is null when none was set.
     */
    private Integer workerEvaluation;
    private String workerName;
    /**
     * handleFiles may be an empty list, as in the sample, or null when never set, so callers that
     * iterate must handle both.
     */
    private List<OssUploadBean> handleFiles;
    /**
     * handleProgress keeps HandleProgressBean items in the order the list was given, and nothing
     * here sorts them.
     */
    private List<HandleProgressBean> handleProgress;

    public String getAddress() {
        return address;
    }

    public String getAreaCodeStr() {
        return areaCodeStr;
    }

    public int getComplainType() {
        return complainType;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public String getCreateIdCardNumber() {
        return createIdCardNumber;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public String getFirstCorpName() {
        return firstCorpName;
    }

    /**
     * Returns the same list object that was set, so changes a caller makes to it are seen by every
     * other holder of this instance.
     */
    public List<OssUploadBean> getHandleFiles() {
        return handleFiles;
    }

    public List<HandleProgressBean> getHandleProgress() {
        return handleProgress;
    }

    public Integer getHandleType() {
        return handleType;
    }

    public String getHandlerMan() {
        return handlerMan;
    }

    public String getHandlerPhone() {
        return handlerPhone;
    }

    public String getHandlerResult() {
        return handlerResult;
    }

    public String getHandlerTime() {
        return handlerTime;
    }

    public String getJid() {
        return jid;
    }

    public String getLaborSubcontract() {
        return laborSubcontract;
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

    public String getOweWagesAmount() {
        return oweWagesAmount;
    }

    public String getOweWagesPerson() {
        return oweWagesPerson;
    }

    public String getOweWagesTime() {
        return oweWagesTime;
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

    public int getStatus() {
        return status;
    }

    public Integer getWorkerEvaluation() {
        return workerEvaluation;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCodeStr(String areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

    public void setCreateIdCardNumber(String createIdCardNumber) {
        this.createIdCardNumber = createIdCardNumber;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone;
    }

    public void setFirstCorpName(String firstCorpName) {
        this.firstCorpName = firstCorpName;
    }

    /**
     * Stores the passed list itself without copying, so later changes by the caller show through
     * getHandleFiles.
     */
    public void setHandleFiles(List<OssUploadBean> handleFiles) {
        this.handleFiles = handleFiles;
    }

    public void setHandleProgress(List<HandleProgressBean> handleProgress) {
        this.handleProgress = handleProgress;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public void setHandlerMan(String handlerMan) {
        this.handlerMan = handlerMan;
    }

    public void setHandlerPhone(String handlerPhone) {
        this.handlerPhone = handlerPhone;
    }

    public void setHandlerResult(String handlerResult) {
        this.handlerResult = handlerResult;
    }

    public void setHandlerTime(String handlerTime) {
        this.handlerTime = handlerTime;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLaborSubcontract(String laborSubcontract) {
        this.laborSubcontract = laborSubcontract;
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

    public void setOweWagesAmount(String oweWagesAmount) {
        this.oweWagesAmount = oweWagesAmount;
    }

    public void setOweWagesPerson(String oweWagesPerson) {
        this.oweWagesPerson = oweWagesPerson;
    }

    public void setOweWagesTime(String oweWagesTime) {
        this.oweWagesTime = oweWagesTime;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWorkerEvaluation(Integer workerEvaluation) {
        this.workerEvaluation = workerEvaluation;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }


    /**
     * Represents one handling step inside handleProgress: who handled it and when, the result
     * text, two int flags, three Integer ratings and a list of file strings. Like the outer class,
     * it only stores and returns values.
     */
    public static class HandleProgressBean {
        /**
         * corpName : 路建工程
         * createDate : 2019-05-19 13:56:01
         * files : []
         * handleOrg : 1
         * handleResult : 就诶勒丰盛的拉丰盛的过
         * isDelayed : 1
         * jid : c3cdc2e8791211e98465507b9d729af8
         * processResult : 2
         * processService : 2
         * processSpeed : 2
         */

        private String corpName;
        private String createDate;
        private String createName;
        private String createPhone;
        /**
         * handleOrg and isDelayed are int, so a step missing either reads as 0; the sample shows 1
         * for both.
         */
        private int handleOrg;
        private String handleResult;
        private int isDelayed;
        private String jid;
        /**
         * processResult, processService and processSpeed are Integer and null when unset; the
         * sample holds 2 in each.
         */
        private Integer processResult;
        private Integer processService;
        private Integer processSpeed;
        /**
         * files holds plain strings, unlike the outer handleFiles list, and the sample shows it
         * empty.
         */
        private List<String> files;

        public String getCorpName() {
            return corpName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreatePhone() {
            return createPhone;
        }

        public List<String> getFiles() {
            return files;
        }

        public int getHandleOrg() {
            return handleOrg;
        }

        public String getHandleResult() {
            return handleResult;
        }

        /**
         * The getter is named getIsDelayed after the field, so JavaBeans introspection derives the
         * property name isDelayed from it.
         */
        public int getIsDelayed() {
            return isDelayed;
        }

        public String getJid() {
            return jid;
        }

        public Integer getProcessResult() {
            return processResult;
        }

        public Integer getProcessService() {
            return processService;
        }

        public Integer getProcessSpeed() {
            return processSpeed;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreatePhone(String createPhone) {
            this.createPhone = createPhone;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public void setHandleOrg(int handleOrg) {
            this.handleOrg = handleOrg;
        }

        public void setHandleResult(String handleResult) {
            this.handleResult = handleResult;
        }

        public void setIsDelayed(int isDelayed) {
            this.isDelayed = isDelayed;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setProcessResult(Integer processResult) {
            this.processResult = processResult;
        }

        public void setProcessService(Integer processService) {
            this.processService = processService;
        }

        public void setProcessSpeed(Integer processSpeed) {
            this.processSpeed = processSpeed;
        }
    }
}

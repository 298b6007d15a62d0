/*
 * Describes a chosen project. The outer type extends BaseResponse with DataBean as its type
 * argument. DataBean holds identifiers, location, counters and a long run of boolean flags, and
 * two nested types hold a package offer (PackageInfo) and a list of failed worker-management
 * records (WorkerManageFails). Apart from PackageInfo.getPickerViewText, which builds display text
 * from three PackageInfo fields, every method is a plain getter or setter with no checks. DataBean
 * and both nested types implement Serializable, so a DataBean can go through Java serialization
 * together with its package and its failure list.
 */
package com.solravio.jtg.bgt.entity;

import android.text.TextUtils;

import com.solravio.jtg.bgt.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ChooseProjectResponse extends BaseResponse<ChooseProjectResponse.DataBean> {

    public static class DataBean implements Serializable {
        /**
         * jid and projectJid are separate fields with separate setters, and nothing copies one
         * into the other, so reading one says nothing about the other.
         */
        private String jid;
        private String appProjectCode;
        private String projectName;
        //        工种个数
        private int industry;
        //       过程验收点数量
        private int receivedNum;
        /**
         * A count kept apart from receivedNum, not derived from it; both stay 0 when never set, so
         * a 0 cannot be told apart from a missing value.
         */
        private int receivedAndProcessingNum;
        private String projectJid;
        private String areaCode;
        private String projectAddress;

        private String userJid;

        private String atdmacPwd;
        /**
         * lat and lng are primitive doubles that default to 0.0, so an unset position reads as 0,0
         * rather than as absent; projectCoordType is stored beside them as an unchecked string.
         */
        private double lat;
        private double lng;

        private String projectCoordType;
        //创建项目数量
        private int createProjectNum;
        //待确认采购数量
        private int purchaseAffirmNum;
        //项目状态
        private int projectStatus;

        private int appType;

        private String contractorCorpName;

        /**
         * Null until set, so PackageInfo members such as getPickerViewText can be reached only
         * after a null check on this value.
         */
        private PackageInfo projectPackageVO;

        /**
         * thirdPlatform and hasTeam start false, as does every other boolean flag in DataBean
         * except hasProjectMachineAttend, so a flag that is never set reads as off.
         */
        private boolean thirdPlatform;
        private boolean hasTeam;
        //是否有项目维度的机具列表
        private boolean hasProjectMachineAttend = true;
        private boolean hasAttendSpot;
        //是否有管理失败的企业
        private boolean hasManageFail;

        // 是否有查询平台权限
        private boolean hasQueryPlat;
        //是否有工资补偿权限
        private boolean hasCompensationPermission;

        /**
         * Independent of hasQueryPlat: each has its own setter, so setting one leaves the other
         * unchanged.
         */
        private boolean hasJxQueryPlat;
        //是否有薪资变更权限
        private boolean hasSalaryChange;
        // 是否开通山东省超级扫地考勤
        private boolean hasSdAttend;

        //是否是宁波直缴平台
        private boolean hasNingboDirect;

        /**
         * Null until set; hasManageFail is a separate flag and is not recomputed from whether this
         * list is empty, so the two can disagree.
         */
        private List<WorkerManageFails> workerManageFails;

        /**
         * hasAiWarn and hasOpenAiWarn are two distinct flags with their own accessors, and neither
         * is derived from the other.
         */
        private boolean hasAiWarn;

        // 是否有智慧预警权限
        private boolean hasHzwWarnWindow;
        // 是否有智慧劳务权限
        private boolean hasHzwRealWindow;

        private boolean hasPointPipe;
        //当前项目部是否开通了采购确认
        private boolean hasPurchaseAffirm;
        //        是否有管理绩点审核
        private boolean hasOpenPointsAudit;
        // 是否开通了智慧预警
        private boolean hasOpenAiWarn;

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public int getIndustry() {
            return industry;
        }

        public void setIndustry(int industry) {
            this.industry = industry;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }


        public String getAppProjectCode() {
            return appProjectCode;
        }

        public void setAppProjectCode(String appProjectCode) {
            this.appProjectCode = appProjectCode;
        }

        public int getPurchaseAffirmNum() {
            return purchaseAffirmNum;
        }

        public void setPurchaseAffirmNum(int purchaseAffirmNum) {
            this.purchaseAffirmNum = purchaseAffirmNum;
        }

        public int getReceivedAndProcessingNum() {
            return receivedAndProcessingNum;
        }

        public void setReceivedAndProcessingNum(int receivedAndProcessingNum) {
            this.receivedAndProcessingNum = receivedAndProcessingNum;
        }

        public int getReceivedNum() {
            return receivedNum;
        }

        public void setReceivedNum(int receivedNum) {
            this.receivedNum = receivedNum;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }


        public String getUserJid() {
            return userJid;
        }

        public void setUserJid(String userJid) {
            this.userJid = userJid;
        }

        public String getAtdmacPwd() {
            return atdmacPwd;
        }

        public void setAtdmacPwd(String atdmacPwd) {
            this.atdmacPwd = atdmacPwd;
        }

        /**
         * Returns 0.0 when no latitude was set, which is indistinguishable from a real zero.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getProjectCoordType() {
            return projectCoordType;
        }

        public void setProjectCoordType(String projectCoordType) {
            this.projectCoordType = projectCoordType;
        }

        public String getContractorCorpName() {
            return contractorCorpName;
        }

        public void setContractorCorpName(String contractorCorpName) {
            this.contractorCorpName = contractorCorpName;
        }

        /**
         * Returns the stored PackageInfo instance itself, so changes made through it change this
         * bean.
         */
        public PackageInfo getProjectPackageVO() {
            return projectPackageVO;
        }

        public void setProjectPackageVO(PackageInfo projectPackageVO) {
            this.projectPackageVO = projectPackageVO;
        }

        /**
         * The isHas prefix is the JavaBean getter form for a boolean property named hasTeam;
         * renaming it changes the property name that bean-based tools derive.
         */
        public boolean isHasTeam() {
            return hasTeam;
        }

        public void setHasTeam(boolean hasTeam) {
            this.hasTeam = hasTeam;
        }

        public int getCreateProjectNum() {
            return createProjectNum;
        }

        public void setCreateProjectNum(int createProjectNum) {
            this.createProjectNum = createProjectNum;
        }

        public boolean isHasAttendSpot() {
            return hasAttendSpot;
        }

        public void setHasAttendSpot(boolean hasAttendSpot) {
            this.hasAttendSpot = hasAttendSpot;
        }

        public boolean isHasManageFail() {
            return hasManageFail;
        }

        public void setHasManageFail(boolean hasManageFail) {
            this.hasManageFail = hasManageFail;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this bean's state.
         */
        public List<WorkerManageFails> getWorkerManageFails() {
            return workerManageFails;
        }

        public void setWorkerManageFails(List<WorkerManageFails> workerManageFails) {
            this.workerManageFails = workerManageFails;
        }

        public boolean isHasQueryPlat() {
            return hasQueryPlat;
        }

        public void setHasQueryPlat(boolean hasQueryPlat) {
            this.hasQueryPlat = hasQueryPlat;
        }

        public boolean isHasCompensationPermission() {
            return hasCompensationPermission;
        }

        public void setHasCompensationPermission(boolean hasCompensationPermission) {
            this.hasCompensationPermission = hasCompensationPermission;
        }

        public boolean isHasJxQueryPlat() {
            return hasJxQueryPlat;
        }

        public void setHasJxQueryPlat(boolean hasJxQueryPlat) {
            this.hasJxQueryPlat = hasJxQueryPlat;
        }

        public boolean isHasSalaryChange() {
            return hasSalaryChange;
        }

        public void setHasSalaryChange(boolean hasSalaryChange) {
            this.hasSalaryChange = hasSalaryChange;
        }

        public boolean isHasSdAttend() {
            return hasSdAttend;
        }

        public void setHasSdAttend(boolean hasSdAttend) {
            this.hasSdAttend = hasSdAttend;
        }

        public boolean isHasNingboDirect() {
            return hasNingboDirect;
        }

        public void setHasNingboDirect(boolean hasNingboDirect) {
            this.hasNingboDirect = hasNingboDirect;
        }

        public boolean isThirdPlatform() {
            return thirdPlatform;
        }

        public void setThirdPlatform(boolean thirdPlatform) {
            this.thirdPlatform = thirdPlatform;
        }

        public int getProjectStatus() {
            return projectStatus;
        }

        public void setProjectStatus(int projectStatus) {
            this.projectStatus = projectStatus;
        }

        public boolean isHasHzwWarnWindow() {
            return hasHzwWarnWindow;
        }

        public void setHasHzwWarnWindow(boolean hasHzwWarnWindow) {
            this.hasHzwWarnWindow = hasHzwWarnWindow;
        }

        public boolean isHasHzwRealWindow() {
            return hasHzwRealWindow;
        }

        public void setHasHzwRealWindow(boolean hasHzwRealWindow) {
            this.hasHzwRealWindow = hasHzwRealWindow;
        }

        public boolean isHasPointPipe() {
            return hasPointPipe;
        }

        public void setHasPointPipe(boolean hasPointPipe) {
            this.hasPointPipe = hasPointPipe;
        }

        public boolean isHasPurchaseAffirm() {
            return hasPurchaseAffirm;
        }

        public void setHasPurchaseAffirm(boolean hasPurchaseAffirm) {
            this.hasPurchaseAffirm = hasPurchaseAffirm;
        }

        public boolean isHasOpenAiWarn() {
            return hasOpenAiWarn;
        }

        public void setHasOpenAiWarn(boolean hasOpenAiWarn) {
            this.hasOpenAiWarn = hasOpenAiWarn;
        }

        public boolean isHasAiWarn() {
            return hasAiWarn;
        }

        public void setHasAiWarn(boolean hasAiWarn) {
            this.hasAiWarn = hasAiWarn;
        }

        public boolean isHasOpenPointsAudit() {
            return hasOpenPointsAudit;
        }

        public void setHasOpenPointsAudit(boolean hasOpenPointsAudit) {
            this.hasOpenPointsAudit = hasOpenPointsAudit;
        }

        public boolean isHasProjectMachineAttend() {
            return hasProjectMachineAttend;
        }

        public void setHasProjectMachineAttend(boolean hasProjectMachineAttend) {
            this.hasProjectMachineAttend = hasProjectMachineAttend;
        }
    }

    /**
     * Implements Serializable because DataBean holds a List of these; without it, serializing a
     * DataBean whose list has entries throws NotSerializableException.
     */
    public static class WorkerManageFails implements Serializable{

        /**
         * platformJid and platformName are independent strings, and nothing checks that the name
         * matches the id.
         */
        private String platformJid;
        private String platformName;
        // 申请单号
        private String number;
        // 申请单创建时间
        private String createDate;


        public String getCreateDate() {
            return createDate;
        }

        public String getNumber() {
            return number;
        }

        public String getPlatformJid() {
            return platformJid;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPlatformJid(String platformJid) {
            this.platformJid = platformJid;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }
    }

    /**
     * Serializable for the same reason as WorkerManageFails, since DataBean keeps one in
     * projectPackageVO. It declares getPickerViewText itself but implements no picker interface,
     * unlike ComboOptionBean.
     */
    public static class PackageInfo implements Serializable {
        private String projectName;
        /**
         * days, authPeople, maxAuthPeople and peopleNum are plain ints with no range checks;
         * nothing here enforces authPeople <= maxAuthPeople.
         */
        private int days;
        private int authPeople;
        private int maxAuthPeople;
        private int peopleNum;
        private int type;
        private String msg;
        private String packageId;
        private String packageName;
        /**
         * Kept as a String that goes through StringUtils.formatNumber only when picker text is
         * built; getPrice returns it unformatted.
         */
        private String price;
        private String endTime;
        private String projectJid;
        /**
         * Has the same name as DataBean.industry but is a separate field, so setting one does not
         * update the other.
         */
        private int industry;

        public int getAuthPeople() {
            return authPeople;
        }

        public int getDays() {
            return days;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getIndustry() {
            return industry;
        }

        public int getMaxAuthPeople() {
            return maxAuthPeople;
        }

        public String getMsg() {
            return msg;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        /**
         * Joins packageName, the formatted price and msg with no separators. A null or empty msg
         * adds nothing because TextUtils.isEmpty covers both cases, while a null packageName
         * prints as the text "null" under %s. For example, packageName "Basic" with msg "" gives
         * "Basic" followed directly by whatever formatNumber returns for price.
         */
        public String getPickerViewText() {
            return String.format(
                    "%s%s%s",
                    packageName,
                    StringUtils.formatNumber(price),
                    TextUtils.isEmpty(msg) ? "" : msg);
        }

        public String getPrice() {
            return price;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getType() {
            return type;
        }

        public void setAuthPeople(int authPeople) {
            this.authPeople = authPeople;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIndustry(int industry) {
            this.industry = industry;
        }

        public void setMaxAuthPeople(int maxAuthPeople) {
            this.maxAuthPeople = maxAuthPeople;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

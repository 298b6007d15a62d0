/*
 * Pairs BaseResponse with a DataBean holding the full detail of one project: location, contractor
 * and subcontract data, contacts, a date range, an auth code window with its type, creation info,
 * company identity and three flags. Compared with ProjectBean it adds companyName, the auth code
 * and creation fields and the hasHome, mohurdJoint and thirdPlatform flags, and it lacks the
 * platform fields, sourceType, projectHasJoint and the sub-area list. The two classes share no
 * supertype, so moving data between them means copying each field by hand. Every accessor is a
 * plain field read or write, so no field is derived from another.
 */
package com.solravio.jtg.bgt.entity;

public class ProjectDetailResponse extends BaseResponse<ProjectDetailResponse.DataBean> {

    /**
     * Bound as the type argument of BaseResponse above; a fresh instance has doubles at 0.0, ints
     * at 0, booleans false and strings null.
     */
    public static class DataBean {
        /**
         * Primitive doubles, so an unset position reads as 0.0, 0.0 and is indistinguishable from
         * a real coordinate; no range check is made.
         */
        private double lat;
        private double lng;
        /**
         * An int code with no mapping to meaning here; any int is accepted and an unset value
         * reads as 0.
         */
        private int authCodeType;
        /**
         * An int here but Integer in ProjectBean, so a missing company id reads as 0 in this bean
         * and as null there; passing ProjectBean.getCompanyId() straight into setCompanyId unboxes
         * it and throws NullPointerException when it is null.
         */
        private int companyId;
        /**
         * Plain int with no mapping here; unset reads as 0, matching the int industry field in
         * ProjectBean.
         */
        private int industry;
        /**
         * hasHome, mohurdJoint and thirdPlatform all default to false and are read through the
         * is-prefix getters isHasHome, isMohurdJoint and isThirdPlatform.
         */
        private boolean hasHome;
        private boolean mohurdJoint;
        private boolean thirdPlatform;
        private String address;
        private String administrator;
        private String administratorPhone;
        /**
         * areaCode and areaCodeStr are independent strings; setting one does not update the other.
         */
        private String areaCode;
        private String areaCodeStr;
        /**
         * The auth code window is two raw strings with no parsing, so their format is whatever was
         * set and nothing checks that the start comes before the end.
         */
        private String authCodeEndTime;
        private String authCodeStartTime;
        private String companyName;
        private String completeDate;
        private String contractorCorpCode;
        private String contractorCorpName;
        /**
         * Kept as a raw string, not parsed into a date type.
         */
        private String createDate;
        /**
         * createRole and createRoleStr are two separate fields; nothing keeps them in step, so
         * changing one leaves the other as it was.
         */
        private String createRole;
        private String createRoleStr;
        private String jid;
        private String laborSubcontract;
        private String laborSubcontractCode;
        private String linkMan;
        private String linkPhone;
        private String localProjectCode;
        private String name;
        /**
         * Like completeDate, a raw string with no parsing and no check that it comes before
         * completeDate.
         */
        private String startDate;

        public String getAddress() {
            return address;
        }

        public String getAdministrator() {
            return administrator;
        }

        public String getAdministratorPhone() {
            return administratorPhone;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaCodeStr() {
            return areaCodeStr;
        }

        public String getAuthCodeEndTime() {
            return authCodeEndTime;
        }

        public String getAuthCodeStartTime() {
            return authCodeStartTime;
        }

        public int getAuthCodeType() {
            return authCodeType;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public String getContractorCorpCode() {
            return contractorCorpCode;
        }

        public String getContractorCorpName() {
            return contractorCorpName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateRole() {
            return createRole;
        }

        public String getCreateRoleStr() {
            return createRoleStr;
        }

        public int getIndustry() {
            return industry;
        }

        public String getJid() {
            return jid;
        }

        public String getLaborSubcontract() {
            return laborSubcontract;
        }

        public String getLaborSubcontractCode() {
            return laborSubcontractCode;
        }

        public double getLat() {
            return lat;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public double getLng() {
            return lng;
        }

        public String getLocalProjectCode() {
            return localProjectCode;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public boolean isHasHome() {
            return hasHome;
        }

        public boolean isMohurdJoint() {
            return mohurdJoint;
        }

        public boolean isThirdPlatform() {
            return thirdPlatform;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAdministrator(String administrator) {
            this.administrator = administrator;
        }

        public void setAdministratorPhone(String administratorPhone) {
            this.administratorPhone = administratorPhone;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaCodeStr(String areaCodeStr) {
            this.areaCodeStr = areaCodeStr;
        }

        public void setAuthCodeEndTime(String authCodeEndTime) {
            this.authCodeEndTime = authCodeEndTime;
        }

        public void setAuthCodeStartTime(String authCodeStartTime) {
            this.authCodeStartTime = authCodeStartTime;
        }

        public void setAuthCodeType(int authCodeType) {
            this.authCodeType = authCodeType;
        }

        /**
         * Takes an int, so a boxed Integer argument is unboxed at the call and throws
         * NullPointerException if it is null.
         */
        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompleteDate(String completeDate) {
            this.completeDate = completeDate;
        }

        public void setContractorCorpCode(String contractorCorpCode) {
            this.contractorCorpCode = contractorCorpCode;
        }

        public void setContractorCorpName(String contractorCorpName) {
            this.contractorCorpName = contractorCorpName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateRole(String createRole) {
            this.createRole = createRole;
        }

        public void setCreateRoleStr(String createRoleStr) {
            this.createRoleStr = createRoleStr;
        }

        public void setHasHome(boolean hasHome) {
            this.hasHome = hasHome;
        }

        public void setIndustry(int industry) {
            this.industry = industry;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setLaborSubcontract(String laborSubcontract) {
            this.laborSubcontract = laborSubcontract;
        }

        public void setLaborSubcontractCode(String laborSubcontractCode) {
            this.laborSubcontractCode = laborSubcontractCode;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setLocalProjectCode(String localProjectCode) {
            this.localProjectCode = localProjectCode;
        }

        public void setMohurdJoint(boolean mohurdJoint) {
            this.mohurdJoint = mohurdJoint;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setThirdPlatform(boolean thirdPlatform) {
            this.thirdPlatform = thirdPlatform;
        }
    }

}

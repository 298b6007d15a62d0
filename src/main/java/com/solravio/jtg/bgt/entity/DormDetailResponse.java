/*
 * The nested DataBean, used as BaseResponse's type argument, holds the full detail of one dorm
 * sub-area. That includes its address, area code, tenant and project ids, numbers and names,
 * position and property types, worker count, and create and update audit fields. Several coded
 * values (areaCode, positionType, propertiesType) sit beside a Str text field. Nothing derives the
 * text from the code, so when updating one, set the other too. The flags use mixed types: hasDel
 * and hasUse are Strings, while hasBind is a boolean.
 */
package com.solravio.jtg.bgt.entity;

public class DormDetailResponse extends BaseResponse<DormDetailResponse.DataBean> {

    public static class DataBean {
        /**
         * type : 1
         * address : qwedrf
         * areaCode : bjs007
         * createDate : 2022-02-06 21:25:51
         * tenantId : 61d7cd51cff4baeddc21b712
         * projectJid : 61f16ac4edb883558468a04a
         * jid : 61fff4aca63cc52d6e7b42c4
         * hasDel : 0
         * hasBind : false
         * subareaNumber : J2022020110003
         * updateDate : 2022-02-06 21:25:51
         * createId : 61d7ce27cff4baeddc21b717
         * subareaName : 歌否
         * positionType : 1
         * positionTypeStr : 地下
         * areaCodeStr : 顺义区
         * workerNumber : 1
         * propertiesType : 1
         * propertiesTypeStr : 新建
         * hasUse : 0
         * updateId : 61d7ce27cff4baeddc21b717
         */

        private int type;
        /**
         * Free text. It is stored with no trimming or validation.
         */
        private String address;
        private String areaCode;
        /**
         * createDate and updateDate are Strings such as "yyyy-MM-dd HH:mm:ss" text. They are never
         * parsed here, so ordering them needs conversion outside this class.
         */
        private String createDate;
        private String tenantId;
        private String projectJid;
        private String jid;
        /**
         * A String flag, so it is tested with equals against the expected text. Treating it as a
         * number or boolean requires parsing.
         */
        private String hasDel;
        /**
         * The only boolean flag in this bean. It reads false until set.
         */
        private boolean hasBind;
        private String subareaNumber;
        private String updateDate;
        private String createId;
        private String subareaName;
        /**
         * A code held as text. positionTypeStr holds its display text, and the two are set
         * separately.
         */
        private String positionType;
        private String positionTypeStr;
        /**
         * The display text for areaCode. Changing areaCode does not update it.
         */
        private String areaCodeStr;
        /**
         * A primitive int, so an absent count reads 0.
         */
        private int workerNumber;
        /**
         * Another coded String with a separate display text in propertiesTypeStr.
         */
        private String propertiesType;
        private String propertiesTypeStr;
        /**
         * A String flag like hasDel. Compare it by value with equals.
         */
        private String hasUse;
        private String updateId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getHasDel() {
            return hasDel;
        }

        public void setHasDel(String hasDel) {
            this.hasDel = hasDel;
        }

        public boolean isHasBind() {
            return hasBind;
        }

        public void setHasBind(boolean hasBind) {
            this.hasBind = hasBind;
        }

        public String getSubareaNumber() {
            return subareaNumber;
        }

        public void setSubareaNumber(String subareaNumber) {
            this.subareaNumber = subareaNumber;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getCreateId() {
            return createId;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public String getSubareaName() {
            return subareaName;
        }

        public void setSubareaName(String subareaName) {
            this.subareaName = subareaName;
        }

        public String getPositionType() {
            return positionType;
        }

        public void setPositionType(String positionType) {
            this.positionType = positionType;
        }

        public String getPositionTypeStr() {
            return positionTypeStr;
        }

        public void setPositionTypeStr(String positionTypeStr) {
            this.positionTypeStr = positionTypeStr;
        }

        public String getAreaCodeStr() {
            return areaCodeStr;
        }

        public void setAreaCodeStr(String areaCodeStr) {
            this.areaCodeStr = areaCodeStr;
        }

        public int getWorkerNumber() {
            return workerNumber;
        }

        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }

        public String getPropertiesType() {
            return propertiesType;
        }

        public void setPropertiesType(String propertiesType) {
            this.propertiesType = propertiesType;
        }

        public String getPropertiesTypeStr() {
            return propertiesTypeStr;
        }

        public void setPropertiesTypeStr(String propertiesTypeStr) {
            this.propertiesTypeStr = propertiesTypeStr;
        }

        public String getHasUse() {
            return hasUse;
        }

        public void setHasUse(String hasUse) {
            this.hasUse = hasUse;
        }

        public String getUpdateId() {
            return updateId;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId;
        }
    }
}

/*
 * Holds an authentication-state reply as plain mutable fields: an int code, a message, a boolean
 * result and a list of DataBean records. Each DataBean carries one person's identity-document,
 * contact and tenant details as strings. Every accessor reads or writes one field directly, with
 * no checks, copies or conversions, so callers get back exactly what was stored. Unlike the types
 * here that extend BaseResponse, this class declares its own code, msg and data fields.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AuthenticateStateResponse {
    /**
     * Defaults to 0 until set; no range of valid codes is enforced here.
     */
    private int code;
    private String msg;
    /**
     * Primitive, so an unset value reads as false, never null.
     */
    private boolean result;
    /**
     * Stays null until setData is called, so callers that iterate it must guard against null. The
     * list reference is kept as given, so later changes to that list show through getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. All twenty-one fields are Strings, including the flags, dates
     * and sex, so nothing is parsed or validated here and any format comes from whoever fills
     * them.
     */
    public static class DataBean {
        private String authResults;
        private String authType;
        private String createId;
        private String createTime;
        private String domicileAddress;
        /**
         * hasDel and hasUse are text, not booleans, so any test on them has to be a string
         * comparison.
         */
        private String hasDel;
        private String hasUse;
        private String identityAuthority;
        private String identityBack;
        private String identityCard;
        /**
         * Kept unparsed; ordering or expiry checks need the caller to parse it into a date first.
         */
        private String identityExpirationDate;
        private String identityFront;
        private String identityValidType;
        private String labelUid;
        private String name;
        private String phone;
        /**
         * Independent of phone; either, both or neither may be null.
         */
        private String phone2;
        private String realPhoto;
        private String sex;
        private String tenantId;
        private String uraSid;

        public String getAuthResults() {
            return authResults;
        }

        public String getAuthType() {
            return authType;
        }

        public String getCreateId() {
            return createId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDomicileAddress() {
            return domicileAddress;
        }

        public String getHasDel() {
            return hasDel;
        }

        public String getHasUse() {
            return hasUse;
        }

        public String getIdentityAuthority() {
            return identityAuthority;
        }

        public String getIdentityBack() {
            return identityBack;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getIdentityExpirationDate() {
            return identityExpirationDate;
        }

        public String getIdentityFront() {
            return identityFront;
        }

        public String getIdentityValidType() {
            return identityValidType;
        }

        public String getLabelUid() {
            return labelUid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone2() {
            return phone2;
        }

        public String getRealPhoto() {
            return realPhoto;
        }

        public String getSex() {
            return sex;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUraSid() {
            return uraSid;
        }

        public void setAuthResults(String authResults) {
            this.authResults = authResults;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDomicileAddress(String domicileAddress) {
            this.domicileAddress = domicileAddress;
        }

        public void setHasDel(String hasDel) {
            this.hasDel = hasDel;
        }

        public void setHasUse(String hasUse) {
            this.hasUse = hasUse;
        }

        public void setIdentityAuthority(String identityAuthority) {
            this.identityAuthority = identityAuthority;
        }

        public void setIdentityBack(String identityBack) {
            this.identityBack = identityBack;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setIdentityExpirationDate(String identityExpirationDate) {
            this.identityExpirationDate = identityExpirationDate;
        }

        public void setIdentityFront(String identityFront) {
            this.identityFront = identityFront;
        }

        public void setIdentityValidType(String identityValidType) {
            this.identityValidType = identityValidType;
        }

        public void setLabelUid(String labelUid) {
            this.labelUid = labelUid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public void setRealPhoto(String realPhoto) {
            this.realPhoto = realPhoto;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUraSid(String uraSid) {
            this.uraSid = uraSid;
        }
    }
}

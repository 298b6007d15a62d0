package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class EnableAuthorizationCodeResponse extends BaseResponse<List<EnableAuthorizationCodeResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private boolean checked;
        private boolean usable;
        private String id;
        private int payStatus;
        private Integer validityDays;
        private String code;
        private int type;
        private String useYear;
        private String packageNameDetail;
        private String companyName;
        private String usableAreaCodeStr;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isUsable() {
            return usable;
        }

        public void setUsable(boolean usable) {
            this.usable = usable;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public Integer getValidityDays() {
            return validityDays;
        }

        public void setValidityDays(Integer validityDays) {
            this.validityDays = validityDays;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUseYear() {
            return useYear;
        }

        public void setUseYear(String useYear) {
            this.useYear = useYear;
        }

        public String getPackageNameDetail() {
            return packageNameDetail;
        }

        public void setPackageNameDetail(String packageNameDetail) {
            this.packageNameDetail = packageNameDetail;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUsableAreaCodeStr() {
            return usableAreaCodeStr;
        }

        public void setUsableAreaCodeStr(String usableAreaCodeStr) {
            this.usableAreaCodeStr = usableAreaCodeStr;
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectListResponse extends BaseResponse<ProjectListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<ProjectListResponse.DataBean.RecordsBean> records;
        private int total;

        public List<ProjectListResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<ProjectListResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsBean implements Serializable {

            private String jid;
            private String name;
            private String contractorCorpName;
            private int optBtn;
            private boolean hasAuthCode;
            private boolean showMore;
            private String areaCode;
            private boolean hasHome;
            private List<String> secondManageName;
            private String createTime;
            private int authCodeStatus;
            private int authCodeType;
            private String authCodeEndTime;
            private String createName;

            public String getJid() {
                return jid;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContractorCorpName() {
                return contractorCorpName;
            }

            public void setContractorCorpName(String contractorCorpName) {
                this.contractorCorpName = contractorCorpName;
            }

            public int getOptBtn() {
                return optBtn;
            }

            public void setOptBtn(int optBtn) {
                this.optBtn = optBtn;
            }

            public boolean isHasAuthCode() {
                return hasAuthCode;
            }

            public void setHasAuthCode(boolean hasAuthCode) {
                this.hasAuthCode = hasAuthCode;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public boolean isHasHome() {
                return hasHome;
            }

            public void setHasHome(boolean hasHome) {
                this.hasHome = hasHome;
            }

            public List<String> getSecondManageName() {
                return secondManageName;
            }

            public void setSecondManageName(List<String> secondManageName) {
                this.secondManageName = secondManageName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getAuthCodeStatus() {
                return authCodeStatus;
            }

            public void setAuthCodeStatus(int authCodeStatus) {
                this.authCodeStatus = authCodeStatus;
            }

            public int getAuthCodeType() {
                return authCodeType;
            }

            public void setAuthCodeType(int authCodeType) {
                this.authCodeType = authCodeType;
            }

            public String getAuthCodeEndTime() {
                return authCodeEndTime;
            }

            public void setAuthCodeEndTime(String authCodeEndTime) {
                this.authCodeEndTime = authCodeEndTime;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }
        }
    }
}

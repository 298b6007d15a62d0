package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ContractWorkerListResponse extends BaseResponse<ContractWorkerListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private int total;
        private List<ContractWorkerListResponse.DataBean.RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ContractWorkerListResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<ContractWorkerListResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String contractSignatureJid;
            private String authType;
            private int sourceType;
            private String workerJid;
            private String workerName;
            private boolean hasSignature;
            private String sex;
            private int age;
            private String teamName;
            private String headImgUrl;

            public String getContractSignatureJid() {
                return contractSignatureJid;
            }

            public void setContractSignatureJid(String contractSignatureJid) {
                this.contractSignatureJid = contractSignatureJid;
            }

            public String getAuthType() {
                return authType;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public boolean isHasSignature() {
                return hasSignature;
            }

            public void setHasSignature(boolean hasSignature) {
                this.hasSignature = hasSignature;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }
        }
    }
}

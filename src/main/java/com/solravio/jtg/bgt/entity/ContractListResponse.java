package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ContractListResponse extends BaseResponse<ContractListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<ContractListResponse.DataBean.RecordsBean> records;

        public List<ContractListResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<ContractListResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private int sourceType;
            private String templateName;
            private String contractTemplateJid;
            private String jid;
            private boolean hasProjectSign;
            private String projectManager;
            private int isSignatureNum;
            private int noSignatureNum;
            private int sendWorkerNum;
            private String createDate;
            private int dataType;

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getTemplateName() {
                return templateName;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public String getContractTemplateJid() {
                return contractTemplateJid;
            }

            public void setContractTemplateJid(String contractTemplateJid) {
                this.contractTemplateJid = contractTemplateJid;
            }

            public String getJid() {
                return jid;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public boolean isHasProjectSign() {
                return hasProjectSign;
            }

            public void setHasProjectSign(boolean hasProjectSign) {
                this.hasProjectSign = hasProjectSign;
            }

            public String getProjectManager() {
                return projectManager;
            }

            public void setProjectManager(String projectManager) {
                this.projectManager = projectManager;
            }

            public int getIsSignatureNum() {
                return isSignatureNum;
            }

            public void setIsSignatureNum(int isSignatureNum) {
                this.isSignatureNum = isSignatureNum;
            }

            public int getNoSignatureNum() {
                return noSignatureNum;
            }

            public void setNoSignatureNum(int noSignatureNum) {
                this.noSignatureNum = noSignatureNum;
            }

            public int getSendWorkerNum() {
                return sendWorkerNum;
            }

            public void setSendWorkerNum(int sendWorkerNum) {
                this.sendWorkerNum = sendWorkerNum;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getDataType() {
                return dataType;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ComplaintListResponse extends BaseResponse<ComplaintListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<ComplaintListResponse.DataBean.RecordsBean> records;

        public List<ComplaintListResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<ComplaintListResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String projectJid;
            private String workerComplaintJid;
            private String projectName;
            private String complaintContent;
            private String createDate;
            private String createName;

            public String getProjectJid() {
                return projectJid;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public String getWorkerComplaintJid() {
                return workerComplaintJid;
            }

            public void setWorkerComplaintJid(String workerComplaintJid) {
                this.workerComplaintJid = workerComplaintJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getComplaintContent() {
                return complaintContent;
            }

            public void setComplaintContent(String complaintContent) {
                this.complaintContent = complaintContent;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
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

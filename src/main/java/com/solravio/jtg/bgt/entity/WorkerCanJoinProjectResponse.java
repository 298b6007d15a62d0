package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class WorkerCanJoinProjectResponse extends BaseResponse<WorkerCanJoinProjectResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<WorkerCanJoinProjectResponse.DataBean.RecordsBean> records;

        public List<WorkerCanJoinProjectResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<WorkerCanJoinProjectResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String projectJid;
            private String projectName;

            public String getProjectJid() {
                return projectJid;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }
    }
}

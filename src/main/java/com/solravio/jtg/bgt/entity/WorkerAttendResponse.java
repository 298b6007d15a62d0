package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class WorkerAttendResponse extends BaseResponse<WorkerAttendResponse.DataBean> {
    public static class DataBean implements Serializable {

        private int total;
        private List<WorkerAttendResponse.DataBean.RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<WorkerAttendResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<WorkerAttendResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String phoneNumber;
            private String workerJid;
            private String headImgUrl;
            private String workerName;
            private String workTypeStr;
            private String lastLocusAddress;

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getWorkTypeStr() {
                return workTypeStr;
            }

            public void setWorkTypeStr(String workTypeStr) {
                this.workTypeStr = workTypeStr;
            }

            public String getLastLocusAddress() {
                return lastLocusAddress;
            }

            public void setLastLocusAddress(String lastLocusAddress) {
                this.lastLocusAddress = lastLocusAddress;
            }
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class TroubleAlarmResponse extends BaseResponse<TroubleAlarmResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<TroubleAlarmResponse.DataBean.RecordsBean> records;

        public List<TroubleAlarmResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<TroubleAlarmResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String workerPhone;
            private String workerJid;
            private String headImgUrl;
            private double lastEleQuantity;
            private String workerName;
            private String workTypeStr;
            private String lastLocusAddress;
            private String lastLocusTime;

            public String getWorkerPhone() {
                return workerPhone;
            }

            public void setWorkerPhone(String workerPhone) {
                this.workerPhone = workerPhone;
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

            public double getLastEleQuantity() {
                return lastEleQuantity;
            }

            public void setLastEleQuantity(double lastEleQuantity) {
                this.lastEleQuantity = lastEleQuantity;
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

            public String getLastLocusTime() {
                return lastLocusTime;
            }

            public void setLastLocusTime(String lastLocusTime) {
                this.lastLocusTime = lastLocusTime;
            }
        }
    }
}

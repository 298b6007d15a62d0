package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class AttendanceResponse implements Serializable {
    public static class DataBean implements Serializable {

        private String startDays;
        private String maxWorkerNumber;
        private String totalWorkPoint;
        private String unsettledWorkPoint;

        public String getStartDays() {
            return startDays;
        }

        public void setStartDays(String startDays) {
            this.startDays = startDays;
        }

        public String getMaxWorkerNumber() {
            return maxWorkerNumber;
        }

        public void setMaxWorkerNumber(String maxWorkerNumber) {
            this.maxWorkerNumber = maxWorkerNumber;
        }

        public String getTotalWorkPoint() {
            return totalWorkPoint;
        }

        public void setTotalWorkPoint(String totalWorkPoint) {
            this.totalWorkPoint = totalWorkPoint;
        }

        public String getUnsettledWorkPoint() {
            return unsettledWorkPoint;
        }

        public void setUnsettledWorkPoint(String unsettledWorkPoint) {
            this.unsettledWorkPoint = unsettledWorkPoint;
        }
    }
}

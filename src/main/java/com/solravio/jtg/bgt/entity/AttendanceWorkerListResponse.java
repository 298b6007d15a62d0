package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class AttendanceWorkerListResponse extends BaseResponse<AttendanceWorkerListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<AttendanceWorkerListResponse.DataBean.RecordsBean> records;
        private int total;

        public List<AttendanceWorkerListResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<AttendanceWorkerListResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsBean implements Serializable {

            private String headImgUrl;
            private String workerName;
            private String teamName;
            private String phoneNumber;
            private String firstInTime;
            private boolean hasLate;
            private int attendSourceType;
            private String lastOutTimeOfAutoSing;
            private String lastOutTime;
            private boolean hasLeaveEarly;
            private String workTypeStr;
            private String workerJid;
            private String projectWorkerJid;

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

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getFirstInTime() {
                return firstInTime;
            }

            public void setFirstInTime(String firstInTime) {
                this.firstInTime = firstInTime;
            }

            public boolean isHasLate() {
                return hasLate;
            }

            public void setHasLate(boolean hasLate) {
                this.hasLate = hasLate;
            }

            public int getAttendSourceType() {
                return attendSourceType;
            }

            public void setAttendSourceType(int attendSourceType) {
                this.attendSourceType = attendSourceType;
            }

            public String getLastOutTimeOfAutoSing() {
                return lastOutTimeOfAutoSing;
            }

            public void setLastOutTimeOfAutoSing(String lastOutTimeOfAutoSing) {
                this.lastOutTimeOfAutoSing = lastOutTimeOfAutoSing;
            }

            public String getLastOutTime() {
                return lastOutTime;
            }

            public void setLastOutTime(String lastOutTime) {
                this.lastOutTime = lastOutTime;
            }

            public boolean isHasLeaveEarly() {
                return hasLeaveEarly;
            }

            public void setHasLeaveEarly(boolean hasLeaveEarly) {
                this.hasLeaveEarly = hasLeaveEarly;
            }

            public String getWorkTypeStr() {
                return workTypeStr;
            }

            public void setWorkTypeStr(String workTypeStr) {
                this.workTypeStr = workTypeStr;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }

            public String getProjectWorkerJid() {
                return projectWorkerJid;
            }

            public void setProjectWorkerJid(String projectWorkerJid) {
                this.projectWorkerJid = projectWorkerJid;
            }
        }
    }
}

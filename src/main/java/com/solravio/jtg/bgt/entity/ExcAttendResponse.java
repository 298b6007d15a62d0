package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ExcAttendResponse implements Serializable {

    private String workerName;
    private List<ExcAttendResponse.Record> attends;
    private String status;
    private String approveName;
    private String reason;
    private String approveTime;
    private String workerJid;
    private String attendDay;
    private String headImgUrl;
    private String teamName;

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public List<ExcAttendResponse.Record> getAttends() {
        return attends;
    }

    public void setAttends(List<ExcAttendResponse.Record> attends) {
        this.attends = attends;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApproveName() {
        return approveName;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public String getAttendDay() {
        return attendDay;
    }

    public void setAttendDay(String attendDay) {
        this.attendDay = attendDay;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public static class Record implements Serializable {

        private String direction;
        private String attendTime;
        private double lat;
        private double lng;

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}

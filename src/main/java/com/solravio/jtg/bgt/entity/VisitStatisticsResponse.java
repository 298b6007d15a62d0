package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class VisitStatisticsResponse extends BaseResponse<List<VisitStatisticsResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private String teamJid;
        private String teamName;
        private int workerNumber;
        private String today;
        private String week;
        private String lastWeek;
        private String month;
        private String lastMonth;

        public String getTeamJid() {
            return teamJid;
        }

        public void setTeamJid(String teamJid) {
            this.teamJid = teamJid;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public int getWorkerNumber() {
            return workerNumber;
        }

        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getLastWeek() {
            return lastWeek;
        }

        public void setLastWeek(String lastWeek) {
            this.lastWeek = lastWeek;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getLastMonth() {
            return lastMonth;
        }

        public void setLastMonth(String lastMonth) {
            this.lastMonth = lastMonth;
        }
    }
}

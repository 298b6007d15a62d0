/*
 * Carries a page of worker rows as the DataBean type argument of BaseResponse, with the paging
 * counters beside the records list. Each RecordsBean stores six clock-time strings (morning,
 * afternoon and night, each with an in and an out time) plus worker, team and project identifiers
 * and display text. The time getters hold the only logic: they substitute a placeholder using
 * TextUtils.isEmpty, while the setters store raw values, so a getter can return something
 * different from what was set. Every other accessor is a direct field read or write.
 */
package com.solravio.jtg.bgt.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * Declares no members of its own; its content is the DataBean type argument.
 */
public class ThreeSectionWorker extends BaseResponse<ThreeSectionWorker.DataBean> {

    public static class DataBean {

        /**
         * The paging counters are stored, not derived; nothing checks that records has at most
         * size entries or that current falls within pages.
         */
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * records stays null until it is set and is returned as the same list object.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One worker's row. Its fields are all strings, so unlike the other row types here there
         * are no numeric defaults to mistake for real zeros.
         */
        public static class RecordsBean {

            /**
             * The raw time strings are kept exactly as set, null or empty included; the
             * placeholder is applied only when read and is never stored.
             */
            private String afternoonInTime;
            private String afternoonOutTime;
            private String headImgUrl;
            private String morningInTime;
            private String morningOutTime;
            private String nightInTime;
            private String nightOutTime;
            private String projectJid;
            private String projectWorkerJid;
            private String teamJid;
            private String teamName;
            private String workTypeStr;
            private String workerJid;
            private String workerName;
            private String workerPhone;

            // Time getters return "--" when no clock time was recorded
            public String getAfternoonInTime() {
                // TextUtils.isEmpty treats both null and "" as empty, so either one yields the
                // placeholder; a string of spaces is not empty and is returned as it is.
                return TextUtils.isEmpty(afternoonInTime) ? "--" : afternoonInTime;
            }

            public String getAfternoonOutTime() {
                // For example, after setAfternoonOutTime(null), getAfternoonOutTime() returns
                // "--", so the time getters never hand back null.
                return TextUtils.isEmpty(afternoonOutTime) ? "--" : afternoonOutTime;
            }

            /**
             * Unlike the time getters, this returns null or an empty string unchanged, so callers
             * must handle both.
             */
            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getMorningInTime() {
                return TextUtils.isEmpty(morningInTime) ? "--" : morningInTime;
            }

            public String getMorningOutTime() {
                return TextUtils.isEmpty(morningOutTime) ? "--" : morningOutTime;
            }

            public String getNightInTime() {
                return TextUtils.isEmpty(nightInTime) ? "--" : nightInTime;
            }

            public String getNightOutTime() {
                return TextUtils.isEmpty(nightOutTime) ? "--" : nightOutTime;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectWorkerJid() {
                return projectWorkerJid;
            }

            public String getTeamJid() {
                return teamJid;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getWorkTypeStr() {
                return workTypeStr;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public String getWorkerName() {
                return workerName;
            }

            public String getWorkerPhone() {
                return workerPhone;
            }

            /**
             * Stores the value unchanged. Because the placeholder is added only on read, calling
             * setAfternoonInTime(getAfternoonInTime()) on an empty field stores "--" as if it were
             * a real value.
             */
            public void setAfternoonInTime(String afternoonInTime) {
                this.afternoonInTime = afternoonInTime;
            }

            public void setAfternoonOutTime(String afternoonOutTime) {
                this.afternoonOutTime = afternoonOutTime;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setMorningInTime(String morningInTime) {
                this.morningInTime = morningInTime;
            }

            public void setMorningOutTime(String morningOutTime) {
                this.morningOutTime = morningOutTime;
            }

            public void setNightInTime(String nightInTime) {
                this.nightInTime = nightInTime;
            }

            public void setNightOutTime(String nightOutTime) {
                this.nightOutTime = nightOutTime;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectWorkerJid(String projectWorkerJid) {
                this.projectWorkerJid = projectWorkerJid;
            }

            public void setTeamJid(String teamJid) {
                this.teamJid = teamJid;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setWorkTypeStr(String workTypeStr) {
                this.workTypeStr = workTypeStr;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public void setWorkerPhone(String workerPhone) {
                this.workerPhone = workerPhone;
            }
        }
    }
}

/*
 * Carries a page of per-project rows as the DataBean type argument of BaseResponse, with the same
 * paging counters as the other paged responses here. Each RecordsBean keeps counts such as
 * attendNum, authNum and workerNum as strings, beside a numeric attendPercent and a separate
 * attendPercentStr. No method converts between these values or derives the percentage from the
 * counts.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

/**
 * Declares no members of its own; its content is the DataBean type argument.
 */
public class TodayAttendanceResponse extends BaseResponse<TodayAttendanceResponse.DataBean> {

    public static class DataBean {

        /**
         * The paging counters default to 0 and are taken as given; total is not recomputed from
         * records.
         */
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * records remains null until it is set, and getRecords returns that same list object
         * rather than a copy.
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

        public static class RecordsBean {

            private String administrator;
            private String administratorPhone;
            /**
             * attendNum, authNum and workerNum are strings, so arithmetic needs parsing first, and
             * Integer.parseInt throws NumberFormatException on null, empty or non-digit text.
             */
            private String attendNum;
            /**
             * attendPercent and attendPercentStr are set separately and can disagree; a bean on
             * which only setAttendPercent was called still returns null from getAttendPercentStr.
             */
            private double attendPercent;
            private String attendPercentStr;
            private String authNum;
            /**
             * manager, administrator and their phone fields are independent strings with no format
             * checks.
             */
            private String manager;
            private String managerPhone;
            private String projectJid;
            private String projectName;
            private String workerNum;

            public String getAdministrator() {
                return administrator;
            }

            public String getAdministratorPhone() {
                return administratorPhone;
            }

            public String getAttendNum() {
                return attendNum;
            }

            /**
             * Returns 0.0 when never set, which looks the same as a real zero percentage.
             */
            public double getAttendPercent() {
                return attendPercent;
            }

            public String getAttendPercentStr() {
                return attendPercentStr;
            }

            public String getAuthNum() {
                return authNum;
            }

            public String getManager() {
                return manager;
            }

            public String getManagerPhone() {
                return managerPhone;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getWorkerNum() {
                return workerNum;
            }

            public void setAdministrator(String administrator) {
                this.administrator = administrator;
            }

            public void setAdministratorPhone(String administratorPhone) {
                this.administratorPhone = administratorPhone;
            }

            public void setAttendNum(String attendNum) {
                this.attendNum = attendNum;
            }

            public void setAttendPercent(double attendPercent) {
                this.attendPercent = attendPercent;
            }

            public void setAttendPercentStr(String attendPercentStr) {
                this.attendPercentStr = attendPercentStr;
            }

            public void setAuthNum(String authNum) {
                this.authNum = authNum;
            }

            public void setManager(String manager) {
                this.manager = manager;
            }

            public void setManagerPhone(String managerPhone) {
                this.managerPhone = managerPhone;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setWorkerNum(String workerNum) {
                this.workerNum = workerNum;
            }
        }
    }
}

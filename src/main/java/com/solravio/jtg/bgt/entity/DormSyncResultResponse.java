/*
 * Models one page of per-worker sync results: the outer type binds BaseResponse to DataBean, which
 * carries paging counters plus a records list, and each RecordsBean describes one worker. Its
 * paging layout mirrors DormManageResponse.DataBean field for field, but the records are workers,
 * not subareas. Most worker fields are typed Object, so readers must check runtime types; only
 * birthday, headImgUrl, jid, teamName, workerJid, workerName and workerTypeStr are Strings and sex
 * is an int.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class DormSyncResultResponse extends BaseResponse<DormSyncResultResponse.DataBean> {

    public static class DataBean {

        /**
         * Paging counters are stored as received and read 0 when unset, so a missing current can't
         * be told from page 0; nothing derives pages from total and size.
         */
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * orders is a wildcard list, readable only as Object elements.
         */
        private List<?> orders;
        /**
         * Holds only this page's records and stays null if never set, so check before iterating.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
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

        /**
         * Compared with DormWorkerResponse.DataBean.ListBean, hasAttend, hasPresent,
         * hasReplaceTeamLeader and teamLeader are Object here rather than boolean, phoneNumber,
         * projectJid and teamJid are Object rather than String, and there is no checked field, so
         * code handling both types must convert field by field.
         */
        public static class RecordsBean {

            /**
             * age is typed Object, so it has no fixed numeric type; convert it before doing
             * arithmetic.
             */
            private Object age;
            private Object authType;
            private String birthday;
            private Object hasAttend;
            private Object hasPresent;
            private Object hasReplaceTeamLeader;
            private String headImgUrl;
            private String jid;
            /**
             * lastAttendTime carries no time type or format, so callers must inspect and parse it
             * themselves.
             */
            private Object lastAttendTime;
            private Object phoneNumber;
            private Object projectJid;
            /**
             * sex is a plain int that reads 0 when unset, unlike EmployeeListResponse's
             * RecordsBean where it starts at -1, so 0 here cannot mark a missing value.
             */
            private int sex;
            private Object teamJid;
            private Object teamLeader;
            private String teamName;
            private String workerJid;
            private String workerName;
            private String workerTypeStr;

            public Object getAge() {
                return age;
            }

            public Object getAuthType() {
                return authType;
            }

            public String getBirthday() {
                return birthday;
            }

            public Object getHasAttend() {
                return hasAttend;
            }

            public Object getHasPresent() {
                return hasPresent;
            }

            public Object getHasReplaceTeamLeader() {
                return hasReplaceTeamLeader;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getJid() {
                return jid;
            }

            public Object getLastAttendTime() {
                return lastAttendTime;
            }

            public Object getPhoneNumber() {
                return phoneNumber;
            }

            public Object getProjectJid() {
                return projectJid;
            }

            public int getSex() {
                return sex;
            }

            public Object getTeamJid() {
                return teamJid;
            }

            public Object getTeamLeader() {
                return teamLeader;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public String getWorkerName() {
                return workerName;
            }

            public String getWorkerTypeStr() {
                return workerTypeStr;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public void setAuthType(Object authType) {
                this.authType = authType;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setHasAttend(Object hasAttend) {
                this.hasAttend = hasAttend;
            }

            public void setHasPresent(Object hasPresent) {
                this.hasPresent = hasPresent;
            }

            public void setHasReplaceTeamLeader(Object hasReplaceTeamLeader) {
                this.hasReplaceTeamLeader = hasReplaceTeamLeader;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setLastAttendTime(Object lastAttendTime) {
                this.lastAttendTime = lastAttendTime;
            }

            public void setPhoneNumber(Object phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setProjectJid(Object projectJid) {
                this.projectJid = projectJid;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setTeamJid(Object teamJid) {
                this.teamJid = teamJid;
            }

            public void setTeamLeader(Object teamLeader) {
                this.teamLeader = teamLeader;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public void setWorkerTypeStr(String workerTypeStr) {
                this.workerTypeStr = workerTypeStr;
            }
        }
    }
}

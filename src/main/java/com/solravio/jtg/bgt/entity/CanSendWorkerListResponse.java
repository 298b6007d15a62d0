/*
 * Response model whose DataBean payload is used as the type parameter of BaseResponse. DataBean
 * carries int counters, a searchCount flag and two lists. OrdersBean pairs one column name with an
 * asc flag, and RecordsBean holds one worker row of identifiers, names, times and flags.
 * RecordsBean also has a mutable checked flag that callers can toggle on the bean itself. None of
 * these classes computes anything from its fields: every member is a plain getter or setter.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class CanSendWorkerListResponse extends
        BaseResponse<CanSendWorkerListResponse.DataBean> {
    /**
     * Static nested class, so it can be created without an enclosing response instance. current,
     * pages, size and total read 0, and searchCount reads false, when never set. That cannot be
     * told apart from an explicit 0 or false.
     */
    public static class DataBean {
        private int current;
        /**
         * orders and records stay null until set, so check for null before iterating. They are
         * returned by reference, and edits to the returned list change this DataBean.
         */
        private List<OrdersBean> orders;
        private int pages;
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public List<OrdersBean> getOrders() {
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

        /**
         * Boolean getter named with the is-prefix, so the bean property is searchCount.
         */
        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOrders(List<OrdersBean> orders) {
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
         * One entry of the orders list. asc defaults to false, so an entry built without setAsc
         * reads as not ascending. column stays null until set.
         */
        public static class OrdersBean {
            private boolean asc;
            private String column;

            public String getColumn() {
                return column;
            }

            public boolean isAsc() {
                return asc;
            }

            public void setAsc(boolean asc) {
                this.asc = asc;
            }

            public void setColumn(String column) {
                this.column = column;
            }
        }

        /**
         * One worker row. jid, projectJid, corpJid, teamJid and workerJid are separate strings,
         * and nothing here links them or checks that they agree. age and authType are ints that
         * read 0 when never set.
         */
        public static class RecordsBean {
            private int age;
            private int authType;
            /**
             * birthday, exitTime and lastAttendTime are kept as raw strings with no parsing or
             * format check in this class.
             */
            private String birthday;
            private String exitTime;
            private String headImgUrl;
            private String jid;
            private String lastAttendTime;
            private String phoneNumber;
            private String projectJid;
            private String sex;
            private String workerName;
            private String corpName;
            /**
             * hasAttend, hasPresent, teamLeader and hasReplaceTeamLeader default to false. Their
             * getters add the is-prefix, which gives names such as isHasAttend and isHasPresent.
             */
            private boolean hasAttend;
            private boolean hasPresent;
            private String workerTypeStr;
            private String teamName;
            private String corpJid;
            private boolean teamLeader;
            private boolean hasReplaceTeamLeader;
            private String teamJid;
            private String workerJid;
            /**
             * checked defaults to false. setChecked changes it in place, so every holder of the
             * same RecordsBean instance sees the new value.
             */
            private boolean checked;

            public int getAge() {
                return age;
            }

            public int getAuthType() {
                return authType;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCorpJid() {
                return corpJid;
            }

            public String getCorpName() {
                return corpName;
            }

            public String getExitTime() {
                return exitTime;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getJid() {
                return jid;
            }

            public String getLastAttendTime() {
                return lastAttendTime;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getSex() {
                return sex;
            }

            public String getTeamJid() {
                return teamJid;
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

            public boolean isChecked() {
                return checked;
            }

            public boolean isHasAttend() {
                return hasAttend;
            }

            public boolean isHasPresent() {
                return hasPresent;
            }

            public boolean isHasReplaceTeamLeader() {
                return hasReplaceTeamLeader;
            }

            public boolean isTeamLeader() {
                return teamLeader;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAuthType(int authType) {
                this.authType = authType;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            /**
             * Only flips the flag on this instance; other rows in the records list are left
             * untouched.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setCorpJid(String corpJid) {
                this.corpJid = corpJid;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public void setExitTime(String exitTime) {
                this.exitTime = exitTime;
            }

            public void setHasAttend(boolean hasAttend) {
                this.hasAttend = hasAttend;
            }

            public void setHasPresent(boolean hasPresent) {
                this.hasPresent = hasPresent;
            }

            public void setHasReplaceTeamLeader(boolean hasReplaceTeamLeader) {
                this.hasReplaceTeamLeader = hasReplaceTeamLeader;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setLastAttendTime(String lastAttendTime) {
                this.lastAttendTime = lastAttendTime;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setTeamJid(String teamJid) {
                this.teamJid = teamJid;
            }

            public void setTeamLeader(boolean teamLeader) {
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

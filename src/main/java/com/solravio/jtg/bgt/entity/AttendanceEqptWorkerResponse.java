/*
 * Describes one page of worker records. The nested DataBean holds paging counters, an orders list
 * and the rows, and each RecordsBean holds a worker's id, name, age, sex, team, ID card fields,
 * auth type and sync fields. The outer class only fixes BaseResponse's type argument to DataBean.
 * Every member is a getter or setter over a field, so the page holds exactly what was set: ints at
 * 0, the boolean false and lists null until assigned.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AttendanceEqptWorkerResponse extends BaseResponse<AttendanceEqptWorkerResponse.DataBean> {

    public static class DataBean {

        /**
         * current, pages, size and total are independent ints; none is derived from the others
         * here.
         */
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Declared as List<?>, so elements can be read only as Object and nothing but null can be
         * added through this reference; code needing typed elements must cast.
         */
        private List<?> orders;
        /**
         * Returned by reference, not copied, so changes made through the getter affect this page.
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

        public List<?> getOrders() {
            return orders;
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

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One worker row. Age and sex are ints while idCardType, authType and syncState are
         * strings; each is stored as given, with no conversion or validation here.
         */
        public static class RecordsBean {

            private int age;
            private String authType;
            private String headImgUrl;
            /**
             * Kept as a String, so leading zeros and any letters survive; nothing here checks its
             * format.
             */
            private String idCardNumber;
            private String idCardType;
            private int sex;
            /**
             * syncMsg and syncState are separate fields; nothing here keeps them consistent with
             * each other.
             */
            private String syncMsg;
            private String syncState;
            /**
             * teamJid and teamName are set independently, so nothing guarantees they describe the
             * same team.
             */
            private String teamJid;
            private String teamName;
            private String workerJid;
            private String workerName;

            public int getAge() {
                return age;
            }

            public String getAuthType() {
                return authType;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getIdCardNumber() {
                return idCardNumber;
            }

            public String getIdCardType() {
                return idCardType;
            }

            public int getSex() {
                return sex;
            }

            public String getSyncMsg() {
                return syncMsg;
            }

            public String getSyncState() {
                return syncState;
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

            public void setAge(int age) {
                this.age = age;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setIdCardNumber(String idCardNumber) {
                this.idCardNumber = idCardNumber;
            }

            public void setIdCardType(String idCardType) {
                this.idCardType = idCardType;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSyncMsg(String syncMsg) {
                this.syncMsg = syncMsg;
            }

            public void setSyncState(String syncState) {
                this.syncState = syncState;
            }

            public void setTeamJid(String teamJid) {
                this.teamJid = teamJid;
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
        }
    }
}

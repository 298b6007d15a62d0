/*
 * Models one page of employee records wrapped in BaseResponse: DataBean carries paging counters
 * and the records, and each RecordsBean is one worker with a selectable checked flag. Unlike
 * DormManageResponse and DormSyncResultResponse, DataBean has no orders list. RecordsBean starts
 * sex at -1 rather than Java's default 0, so a record whose sex was never set stays
 * distinguishable from one set to 0.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class EmployeeListResponse extends BaseResponse<EmployeeListResponse.DataBean> {

    public static class DataBean {
        /**
         * Paging counters are stored as received and read 0 when unset; nothing checks them
         * against records.size().
         */
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Holds only this page's records and stays null if never set, so check before iterating.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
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

        public static class RecordsBean {

            /**
             * age is a String here, unlike the Object age in DormSyncResultResponse, so any
             * numeric use requires parsing it first.
             */
            private String age;
            private String birthday;
            /**
             * checked starts false, so each record begins unselected and selection state lives on
             * this object.
             */
            private boolean checked;
            /**
             * hasPro reads false when never set, so an absent flag and an explicit false look the
             * same.
             */
            private boolean hasPro;
            private String headImgUrl;
            private String jid;
            private String projectJid;
            /**
             * Initialised to -1 so an unset value stays visible: if setSex is never called, getSex
             * returns -1, whereas setSex(0) gives 0; code comparing against known sex values must
             * allow for -1.
             */
            private int sex = -1;
            private String workerJid;
            private String workerName;

            public String getAge() {
                return age;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getJid() {
                return jid;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public int getSex() {
                return sex;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public String getWorkerName() {
                return workerName;
            }

            public boolean isChecked() {
                return checked;
            }

            public boolean isHasPro() {
                return hasPro;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setHasPro(boolean hasPro) {
                this.hasPro = hasPro;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setSex(int sex) {
                this.sex = sex;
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

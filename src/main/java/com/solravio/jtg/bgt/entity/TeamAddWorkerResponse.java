/*
 * Supplies the data type for a BaseResponse envelope. The class adds no members of its own and
 * binds BaseResponse's type parameter to the nested DataBean, which holds page counters and a list
 * of RecordsBean worker rows. Reading a row goes through the envelope to DataBean.getRecords() and
 * then each row's getters. Every level is a mutable holder with direct field access.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class TeamAddWorkerResponse extends BaseResponse<TeamAddWorkerResponse.DataBean> {

    /**
     * Declared static, so BaseResponse can be parameterized with it and instances can be created
     * without an outer TeamAddWorkerResponse.
     */
    public static class DataBean {

        /**
         * current, pages, size and total are independent stored ints, and none is computed from
         * the others. records may therefore hold fewer or more entries than size says.
         */
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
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

            private String birthday;
            private String headImgUrl;
            /**
             * jid and workerJid are separate String fields, and neither setter copies its value
             * into the other.
             */
            private String jid;
            /**
             * sex is a String here, unlike the int sex in SupplementWorkResponse's rows, so
             * comparisons must be made by string value.
             */
            private String sex;
            private String workerJid;
            private String workerName;
            private String workerTypeStr;
            /**
             * checked starts false for every new row and changes only through setChecked.
             */
            private boolean checked;

            public String getBirthday() {
                return birthday;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getJid() {
                return jid;
            }

            public String getSex() {
                return sex;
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

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setSex(String sex) {
                this.sex = sex;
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

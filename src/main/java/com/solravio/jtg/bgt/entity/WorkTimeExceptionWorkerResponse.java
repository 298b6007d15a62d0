/*
 * Models a paged list of per-worker attendance exception counts, with its own envelope of code,
 * data, msg and result rather than extending BaseResponse. The envelope's data holds a DataBean
 * with paging counters, an untyped orders list and RecordsBean entries. Each record holds a
 * worker's identity, contact fields, late, early-leave and combined counts, and a selection flag.
 * No value is computed or checked; everything is stored and returned as given.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class WorkTimeExceptionWorkerResponse {

    /**
     * code and result are independent fields, and this class does not derive one from the other.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * A List<?> accepts a list of any element type, but callers can read its elements only as
         * Object.
         */
        private List<?> orders;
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

        public static class RecordsBean {

            private String headImgUrl;
            /**
             * The combined count is a separate field and is not computed from lateTimes and
             * leaveEarlyTimes, so nothing here guarantees it equals their sum.
             */
            private int lateOrLeaveEarlyTimes;
            private int lateTimes;
            private int leaveEarlyTimes;
            private Object month;
            private String phoneNumber;
            private String workerName;
            private String workerUid;

            /**
             * This m-prefixed field backs the isChecked and setChecked pair, so under JavaBeans
             * rules the property is named checked, not mIsChecked; it starts false.
             */
            private boolean mIsChecked;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public int getLateOrLeaveEarlyTimes() {
                return lateOrLeaveEarlyTimes;
            }

            public int getLateTimes() {
                return lateTimes;
            }

            public int getLeaveEarlyTimes() {
                return leaveEarlyTimes;
            }

            public Object getMonth() {
                return month;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getWorkerName() {
                return workerName;
            }

            public String getWorkerUid() {
                return workerUid;
            }

            public boolean isChecked() {
                return mIsChecked;
            }

            public void setChecked(boolean checked) {
                mIsChecked = checked;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setLateOrLeaveEarlyTimes(int lateOrLeaveEarlyTimes) {
                this.lateOrLeaveEarlyTimes = lateOrLeaveEarlyTimes;
            }

            public void setLateTimes(int lateTimes) {
                this.lateTimes = lateTimes;
            }

            public void setLeaveEarlyTimes(int leaveEarlyTimes) {
                this.leaveEarlyTimes = leaveEarlyTimes;
            }

            public void setMonth(Object month) {
                this.month = month;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public void setWorkerUid(String workerUid) {
                this.workerUid = workerUid;
            }
        }
    }
}

/*
 * Carries one page of list results as plain mutable data, supplied as the DataBean type argument
 * of BaseResponse. DataBean holds the paging counters (current, pages, size, total, searchCount)
 * next to the page's records. Each RecordsBean is a flat row of strings, numbers and a few untyped
 * Object fields. No method computes, checks or relates these values: pages is not derived from
 * total and size, and records is not trimmed to size, so their consistency depends on whoever
 * fills the bean.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

/**
 * Declares no members of its own; its content is the DataBean type argument.
 */
public class TemporarySalaryListResponse extends BaseResponse<TemporarySalaryListResponse.DataBean> {

    public static class DataBean {

        /**
         * The paging counters are ints that default to 0; a bean that was never filled reports
         * current 0, pages 0 and total 0, which looks the same as an empty result.
         */
        private int current;
        /**
         * pages is stored, not computed: with total 45 and size 10 a consistent source would send
         * 5, but setPages accepts any value.
         */
        private int pages;
        /**
         * searchCount is a boolean and reads false when it was never set.
         */
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * orders is a wildcard list, so callers can read its elements only as Object and cannot
         * add anything except null.
         */
        private List<?> orders;
        /**
         * records stays null until it is set, and getRecords returns that same list object rather
         * than a copy.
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
         * One row of the page. Several of its field names also appear in
         * TemporarySalaryDetailResponse.DataBean, but the two types share no code, so a change to
         * one does not reach the other.
         */
        public static class RecordsBean {

            /**
             * corpName, linkMan, linkPhone and workerPhone are typed Object, so readers must check
             * the runtime type before casting; a wrong cast throws ClassCastException.
             */
            private Object corpName;
            private String createDate;
            private String createName;
            private String endDate;
            private String headImgUrl;
            /**
             * idCardNumber is kept as a String, so leading zeros and any letters survive
             * unchanged.
             */
            private String idCardNumber;
            private String jid;
            private Object linkMan;
            private Object linkPhone;
            /**
             * payRoll is a double and carries the usual floating-point rounding when summed.
             */
            private double payRoll;
            private String projectJid;
            private String projectName;
            private String sex;
            private String startDate;
            /**
             * status and statusStr are independent; writing one leaves the other as it was.
             */
            private int status;
            private String statusStr;
            private String teamName;
            private int type;
            private String workType;
            private Object workerPhone;

            /**
             * Returns whatever Object was stored, possibly null, with no type guarantee.
             */
            public Object getCorpName() {
                return corpName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateName() {
                return createName;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getIdCardNumber() {
                return idCardNumber;
            }

            public String getJid() {
                return jid;
            }

            public Object getLinkMan() {
                return linkMan;
            }

            public Object getLinkPhone() {
                return linkPhone;
            }

            public double getPayRoll() {
                return payRoll;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getSex() {
                return sex;
            }

            public String getStartDate() {
                return startDate;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public String getTeamName() {
                return teamName;
            }

            public int getType() {
                return type;
            }

            public String getWorkType() {
                return workType;
            }

            /**
             * Also returns a bare Object; the worker row in ThreeSectionWorker types its
             * workerPhone as String instead.
             */
            public Object getWorkerPhone() {
                return workerPhone;
            }

            public void setCorpName(Object corpName) {
                this.corpName = corpName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setIdCardNumber(String idCardNumber) {
                this.idCardNumber = idCardNumber;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setLinkMan(Object linkMan) {
                this.linkMan = linkMan;
            }

            public void setLinkPhone(Object linkPhone) {
                this.linkPhone = linkPhone;
            }

            public void setPayRoll(double payRoll) {
                this.payRoll = payRoll;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            public void setWorkerPhone(Object workerPhone) {
                this.workerPhone = workerPhone;
            }
        }
    }
}

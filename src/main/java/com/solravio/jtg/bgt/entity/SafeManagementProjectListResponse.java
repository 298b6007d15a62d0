/*
 * Wraps a paged project list: code and msg sit beside a DataBean that holds the paging counters
 * and a list of RecordsBean entries, each a project identifier and name. Values are stored exactly
 * as given. Nothing here computes pages from total and size or checks that they agree.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class SafeManagementProjectListResponse {

    /**
     * code : 200
     * msg : null
     */

    private int code;
    private DataBean data;
    /**
     * msg is typed Object and is null in the sample, so a caller must check its runtime type
     * before treating it as text.
     */
    private Object msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * In the sample, a total of 9 at size 10 fits on 1 page and current is 1, so page numbers
     * there count from 1.
     */
    public static class DataBean {
        /**
         * current : 1
         * orders : []
         * pages : 1
         * searchCount : true
         * size : 10
         * total : 9
         */

        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * orders is a wildcard list, so callers can read its items as Object but can add nothing
         * to it except null. The sample shows it empty.
         */
        private List<?> orders;
        /**
         * records is null if never set, so check it before iterating.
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

        public static class RecordsBean {
            /**
             * projectJid : E8D9ED65-87B3-405C-BFC7-C4F3EB725E60
             */

            private String projectJid;
            private String projectName;

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }
    }
}

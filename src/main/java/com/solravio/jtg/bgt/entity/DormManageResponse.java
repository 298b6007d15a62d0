/*
 * Models one page of subarea records: the outer type binds BaseResponse to DataBean, DataBean
 * carries the paging counters and the records list, and each RecordsBean is one subarea.
 * RecordsBean exposes subareaName through HasText.getText, so UI code written against that
 * interface can label a record without knowing its class. The page counters are stored exactly as
 * received; nothing here computes pages from total and size or checks that records.size() matches
 * size.
 */
package com.solravio.jtg.bgt.entity;

import com.solravio.jtg.bgt.ui.structure.HasText;

import java.util.List;

/**
 * Binds BaseResponse's type parameter to the nested DataBean, so the payload type of this response
 * is fixed at compile time.
 */
public class DormManageResponse extends BaseResponse<DormManageResponse.DataBean> {

    public static class DataBean {

        /**
         * Paging counters are plain ints that read 0 when unset, so a missing current and a real
         * page 0 look the same.
         */
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * orders is a wildcard list, so its elements can only be read as Object, and setOrders
         * accepts a list of any element type.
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
         * hasChoose is typed Object while hasBind and hasShow are booleans, the reverse of
         * DormManageNotPaginatedResponse.DataBean where hasShow is the loose one, so code copying
         * between the two types must convert those fields.
         */
        public static class RecordsBean implements HasText {

            private String address;
            private String areaCode;
            private String areaCodeStr;
            private boolean hasBind;
            /**
             * Because hasChoose is an Object, a caller must test its runtime type before treating
             * it as a flag.
             */
            private Object hasChoose;
            private boolean hasShow;
            private String jid;
            private String projectJid;
            private String subareaName;
            private String subareaNumber;
            private int type;
            private int workerNumber;

            public String getAddress() {
                return address;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public String getAreaCodeStr() {
                return areaCodeStr;
            }

            public Object getHasChoose() {
                return hasChoose;
            }

            public String getJid() {
                return jid;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getSubareaName() {
                return subareaName;
            }

            public String getSubareaNumber() {
                return subareaNumber;
            }

            @Override
            public String getText() {
                return subareaName;
            }

            public int getType() {
                return type;
            }

            public int getWorkerNumber() {
                return workerNumber;
            }

            public boolean isHasBind() {
                return hasBind;
            }

            public boolean isHasShow() {
                return hasShow;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public void setAreaCodeStr(String areaCodeStr) {
                this.areaCodeStr = areaCodeStr;
            }

            public void setHasBind(boolean hasBind) {
                this.hasBind = hasBind;
            }

            public void setHasChoose(Object hasChoose) {
                this.hasChoose = hasChoose;
            }

            public void setHasShow(boolean hasShow) {
                this.hasShow = hasShow;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setSubareaName(String subareaName) {
                this.subareaName = subareaName;
            }

            public void setSubareaNumber(String subareaNumber) {
                this.subareaNumber = subareaNumber;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWorkerNumber(int workerNumber) {
                this.workerNumber = workerNumber;
            }
        }
    }
}

/*
 * Models a paged list of contract templates. The outer type extends BaseResponse with DataBean as
 * its type argument, DataBean carries the paging counters and the records list, and each
 * RecordsBean is one template row. Every method is a plain getter or setter, so values pass
 * through unchecked and lists are shared by reference.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class ChooseContractListResponse extends BaseResponse<ChooseContractListResponse.DataBean> {

    public static class DataBean {
        /**
         * current, pages, size and total are plain ints that start at 0, and nothing here keeps
         * them consistent: pages is not recomputed from total and size, so a caller must compare
         * current with pages itself to know whether more pages follow.
         */
        private int current;
        private int pages;
        private int size;
        private int total;
        private boolean searchCount;
        /**
         * Declared with a wildcard, so callers can read elements only as Object and cannot add to
         * the list through this type; it is null until set.
         */
        private List<?> orders;
        /**
         * Null until set, not an empty list, so iterating getRecords() without a null check throws
         * NullPointerException.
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
            private String jid;
            private String createDate;
            private int dataType;
            private int sourceType;
            // 合同模板名称
            private String templateName;
            // 合同模板类型
            private int templateType;
            /**
             * Starts false for every new record and is not tied to any other field; flipping it on
             * a shared RecordsBean shows through every holder of that bean.
             */
            private boolean selected;


            public String getCreateDate() {
                return createDate;
            }

            public int getDataType() {
                return dataType;
            }

            public String getJid() {
                return jid;
            }

            public int getSourceType() {
                return sourceType;
            }

            public String getTemplateName() {
                return templateName;
            }

            public int getTemplateType() {
                return templateType;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public void setTemplateType(int templateType) {
                this.templateType = templateType;
            }
        }
    }
}

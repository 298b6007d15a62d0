package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The reply envelope of a paged read: data holds one page of records and the total count.
 */
public class BaseListResponse<T> extends BaseResponse<BaseListResponse.ListBean<T>> {

    public static class ListBean<T> implements Serializable {
        private List<T> records;
        private int total;
        private int size;
        private int current;
        private int pages;

        public List<T> getRecords() {
            return records;
        }

        public void setRecords(List<T> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }
    }
}

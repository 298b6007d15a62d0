/*
 * Describes one page of attendance records. The nested DataBean gives the current page, page
 * count, page size, total, a searchCount flag and the rows. Each RecordsBean holds one worker's
 * first-in and last-out times with name, uid, work type and image URL. The outer class adds no
 * members and only fixes JavaBaseResponse's type argument to DataBean.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AttendanceDataResponse extends JavaBaseResponse<AttendanceDataResponse.DataBean> {

    public static class DataBean {
        /**
         * Paging counters are plain ints that default to 0; no method derives pages from total and
         * size, so each holds exactly what was set.
         */
        private int current;
        private int pages;
        /**
         * Null until set; the getter returns this list itself rather than a copy.
         */
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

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

        /**
         * One worker row of the page. Times are raw strings, and nothing checks that either is
         * present or that lastOutTime comes after firstInTime.
         */
        public static class RecordsBean {
            private String firstInTime;
            private String headImgUrl;
            private String lastOutTime;
            private String workTypeStr;
            private String workerName;
            private String workerUid;

            public String getFirstInTime() {
                return firstInTime;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getLastOutTime() {
                return lastOutTime;
            }

            public String getWorkTypeStr() {
                return workTypeStr;
            }

            public String getWorkerName() {
                return workerName;
            }

            public String getWorkerUid() {
                return workerUid;
            }

            public void setFirstInTime(String firstInTime) {
                this.firstInTime = firstInTime;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setLastOutTime(String lastOutTime) {
                this.lastOutTime = lastOutTime;
            }

            public void setWorkTypeStr(String workTypeStr) {
                this.workTypeStr = workTypeStr;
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

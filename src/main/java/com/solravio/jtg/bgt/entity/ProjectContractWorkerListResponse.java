/*
 * Pairs BaseResponse with a DataBean shaped as one page of results: ints current, pages, size and
 * total, a searchCount flag, an untyped orders list and a list of RecordsBean worker entries.
 * Nothing here computes or checks these numbers; pages is stored as given rather than derived from
 * total and size, so the three can disagree. RecordsBean is nested inside DataBean, so outside
 * code names it ProjectContractWorkerListResponse.DataBean.RecordsBean.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class ProjectContractWorkerListResponse extends BaseResponse<ProjectContractWorkerListResponse.DataBean> {

    /**
     * Bound as the type argument of BaseResponse above; a fresh instance has the four ints at 0,
     * searchCount false and both lists null.
     */
    public static class DataBean {
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        /**
         * Stored as set; for example total 0 with pages 3 is accepted, since no field is
         * recomputed from another.
         */
        private int total;
        /**
         * List<?> lets elements be read only as Object, and nothing but null can be added through
         * this type.
         */
        private List<?> orders;
        /**
         * Null until set; getRecords returns the stored list with no copy, so callers must handle
         * null before iterating, and any edit to the returned list changes this bean.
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
         * Static nested class, so it needs no enclosing DataBean instance and can be created
         * directly; each instance holds one worker entry.
         */
        public static class RecordsBean {
            /**
             * An int, so an unset age reads as 0 rather than null.
             */
            private int age;
            /**
             * fileStatus and hasFile are separate fields with no link in code, so setting one
             * leaves the other unchanged and they can disagree.
             */
            private String fileStatus;
            private boolean hasFile;
            private String headImg;
            private String projectJid;
            private String projectWorkerJid;
            private String sex;
            private String teamJid;
            private String teamName;
            private String workerJid;
            private String workerName;
            /**
             * Typed Object, so its runtime type must be checked before casting; null until set.
             */
            private Object fileList;

            public int getAge() {
                return age;
            }

            public Object getFileList() {
                return fileList;
            }

            public String getFileStatus() {
                return fileStatus;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectWorkerJid() {
                return projectWorkerJid;
            }

            public String getSex() {
                return sex;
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

            public boolean isHasFile() {
                return hasFile;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setFileList(Object fileList) {
                this.fileList = fileList;
            }

            public void setFileStatus(String fileStatus) {
                this.fileStatus = fileStatus;
            }

            public void setHasFile(boolean hasFile) {
                this.hasFile = hasFile;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectWorkerJid(String projectWorkerJid) {
                this.projectWorkerJid = projectWorkerJid;
            }

            public void setSex(String sex) {
                this.sex = sex;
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

/*
 * Describes a paged list reply. The outer type extends BaseResponse with DataBean as its payload.
 * DataBean carries the counters current, pages, size, searchCount and total next to a records
 * list, and each RecordsBean holds one entry's worker, team, project and work type fields.
 * ApplyToProjectDetail reuses RecordsBean, so changing its fields changes both replies. None of
 * the types compute anything; values are stored as given.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class ApplyToProjectListResponse extends BaseResponse<ApplyToProjectListResponse.DataBean> {

    public static class DataBean {

        /**
         * current, pages, size and total are independent ints. Nothing here ties them to each
         * other or to records.size(); for example, total may be 25 while records holds only 10
         * entries.
         */
        private int current;
        private int pages;
        private int size;
        /**
         * searchCount is read through isSearchCount, the boolean getter form, and is false until
         * set.
         */
        private boolean searchCount;
        private int total;
        /**
         * records may be null when never set, so callers should check it before iterating; an
         * absent list and an empty list are different values.
         */
        private List<RecordsBean> records;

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

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Static nested, so ApplyToProjectDetail can name it as
         * ApplyToProjectListResponse.DataBean.RecordsBean without an outer instance.
         */
        public static class RecordsBean {

            private String workerName;
            private String remark;
            private String projectJid;
            /**
             * createDate is a String with no parsing or format check here.
             */
            private String createDate;
            private String applyToProjectJid;
            private String projectName;
            /**
             * workType and workTypeStr are separate fields, and this class never derives one from
             * the other, so each must be set on its own.
             */
            private String workType;
            private String teamName;
            /**
             * Jid fields such as teamJid, projectJid and workerJid are plain Strings with no
             * format check.
             */
            private String teamJid;
            private String workTypeStr;
            private String workerJid;

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getApplyToProjectJid() {
                return applyToProjectJid;
            }

            public void setApplyToProjectJid(String applyToProjectJid) {
                this.applyToProjectJid = applyToProjectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getWorkType() {
                return workType;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTeamJid() {
                return teamJid;
            }

            public void setTeamJid(String teamJid) {
                this.teamJid = teamJid;
            }

            public String getWorkTypeStr() {
                return workTypeStr;
            }

            public void setWorkTypeStr(String workTypeStr) {
                this.workTypeStr = workTypeStr;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }
        }
    }
}

/*
 * Describes a paged list of labour records: the class supplies DataBean as the type argument to
 * BaseResponse, and DataBean carries current, pages, size, total and searchCount with a list of
 * RecordsBean. Each RecordsBean is one worker's record on a project. All nested types are static
 * mutable beans whose accessors read or write a single field.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class LabourRecordResponse extends BaseResponse<LabourRecordResponse.DataBean> {


    /**
     * The numbers in DataBean are stored as given; nothing here checks that pages, size, total and
     * the length of records agree with one another.
     */
    public static class DataBean {
        private int current;
        private int pages;
        private int size;
        private int total;
        private boolean searchCount;
        /**
         * records is null until setRecords is called, and getRecords returns the stored list
         * itself rather than a copy.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Times such as entryTime and exitTime are kept as strings with no parsing or format
         * check, so any conversion to a date happens in the caller.
         */
        public static class RecordsBean {
            private String jid;
            private String entryTime;
            private String corpName;
            private String workerTypeStr;
            /**
             * onJob is an independent boolean: setting exitTime does not change it, so the two can
             * disagree unless callers keep them in step.
             */
            private boolean onJob;
            private String exitTime;
            private String teamName;
            private String projectJid;
            private String projectName;
            /**
             * projectJid and workerJid are plain strings, so the record holds no reference to
             * project or worker objects.
             */
            private String workerJid;

            public String getJid() {
                return jid;
            }

            public String getEntryTime() {
                return entryTime;
            }

            public String getCorpName() {
                return corpName;
            }

            public String getWorkerTypeStr() {
                return workerTypeStr;
            }

            public boolean isOnJob() {
                return onJob;
            }

            public String getExitTime() {
                return exitTime;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setEntryTime(String entryTime) {
                this.entryTime = entryTime;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public void setWorkerTypeStr(String workerTypeStr) {
                this.workerTypeStr = workerTypeStr;
            }

            public void setOnJob(boolean onJob) {
                this.onJob = onJob;
            }

            public void setExitTime(String exitTime) {
                this.exitTime = exitTime;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }
        }
    }
}

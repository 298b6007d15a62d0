/*
 * Models one page of danger-investigation records as plain data holders with no logic of their
 * own. The nested DataBean is the type argument to BaseResponse and carries the paging counters
 * and a records list. Each RecordsBean in that list describes one record: its project, inspection,
 * danger, rectification and status fields, plus a fileList of FileListBean attachments. Reading
 * goes from DataBean.getRecords() into each RecordsBean and then into its getFileList(). No field
 * is derived from another, so counters, flags and lists stay exactly as they were set.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class DangerInvestigationListResponse extends BaseResponse<DangerInvestigationListResponse.DataBean> {


    /**
     * Page wrapper. total, size, current and pages are stored separately, and nothing here checks
     * that they agree: total 25 with size 10 and pages 2 is kept as given.
     */
    public static class DataBean {

        /**
         * As a primitive int, total reads 0 until it is set, so an unset count cannot be told
         * apart from an empty result.
         */
        private int total;
        private int size;
        private int current;
        /**
         * Stored as given, like the other counters; no method here reads it.
         */
        private boolean searchCount;
        private int pages;
        /**
         * Holds the page's records and stays null until setRecords is called, so callers must
         * null-check it before iterating.
         */
        private List<RecordsBean> records;
        /**
         * Because of the wildcard type, setOrders accepts a list with any element type. Elements
         * come back from getOrders only as Object and need a cast.
         */
        private List<?> orders;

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

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Returns the held list itself, not a copy, so adding or removing items through the result
         * changes this page's records.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * One record on the page. Most values are Strings or ints. rectificationUserUid,
         * statusStr, typeOne, typeSec and warningName are typed Object, so their runtime type
         * depends on what was put in, and callers must check it before casting.
         */
        public static class RecordsBean {

            private String projectJid;
            private String inspectTime;
            private String jid;
            private String inspectName;
            private String inspectUid;
            /**
             * Unset ints such as dangerType, status and spotCheckStatus read 0. dangerStr is a
             * separate field that no code here keeps in step with dangerType.
             */
            private int dangerType;
            private String dangerStr;
            private int status;
            private int spotCheckStatus;
            private String projectName;
            /**
             * Typed Object, unlike the String rectificationUserName beside it. A caller wanting
             * text has to test the type or call toString.
             */
            private Object rectificationUserUid;
            private String dangerContent;
            private String rectificationUserName;
            private String rectificationCon;
            /**
             * Dates and terms in this record, like inspectTime, are plain Strings with no parsing
             * or format check. Comparing them means parsing them first.
             */
            private String rectificationInspectDate;
            private String rectificationTerm;
            private Object statusStr;
            /**
             * Stored as given. No code here computes it from rectificationTerm or any other date.
             */
            private int overdueDays;
            private Object typeOne;
            private Object typeSec;
            private Object warningName;
            /**
             * Independent of fileList: setting a non-empty fileList does not set hasFile to true,
             * and the reverse is also true. Read both if they might disagree.
             */
            private boolean hasFile;
            private boolean hasMerge;
            /**
             * A mutable flag with no link to the server fields. It reads false until
             * setChecked(true) is called.
             */
            private boolean checked;
            /**
             * Null until set. hasFile is not updated when this changes.
             */
            private List<FileListBean> fileList;

            public String getProjectJid() {
                return projectJid;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public String getInspectTime() {
                return inspectTime;
            }

            public void setInspectTime(String inspectTime) {
                this.inspectTime = inspectTime;
            }

            public String getJid() {
                return jid;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public String getInspectName() {
                return inspectName;
            }

            public void setInspectName(String inspectName) {
                this.inspectName = inspectName;
            }

            public String getInspectUid() {
                return inspectUid;
            }

            public void setInspectUid(String inspectUid) {
                this.inspectUid = inspectUid;
            }

            public int getDangerType() {
                return dangerType;
            }

            public void setDangerType(int dangerType) {
                this.dangerType = dangerType;
            }

            public String getDangerStr() {
                return dangerStr;
            }

            public void setDangerStr(String dangerStr) {
                this.dangerStr = dangerStr;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSpotCheckStatus() {
                return spotCheckStatus;
            }

            public void setSpotCheckStatus(int spotCheckStatus) {
                this.spotCheckStatus = spotCheckStatus;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public Object getRectificationUserUid() {
                return rectificationUserUid;
            }

            public void setRectificationUserUid(Object rectificationUserUid) {
                this.rectificationUserUid = rectificationUserUid;
            }

            public String getDangerContent() {
                return dangerContent;
            }

            public void setDangerContent(String dangerContent) {
                this.dangerContent = dangerContent;
            }

            public String getRectificationUserName() {
                return rectificationUserName;
            }

            public void setRectificationUserName(String rectificationUserName) {
                this.rectificationUserName = rectificationUserName;
            }

            public String getRectificationCon() {
                return rectificationCon;
            }

            public void setRectificationCon(String rectificationCon) {
                this.rectificationCon = rectificationCon;
            }

            public String getRectificationInspectDate() {
                return rectificationInspectDate;
            }

            public void setRectificationInspectDate(String rectificationInspectDate) {
                this.rectificationInspectDate = rectificationInspectDate;
            }

            public String getRectificationTerm() {
                return rectificationTerm;
            }

            public void setRectificationTerm(String rectificationTerm) {
                this.rectificationTerm = rectificationTerm;
            }

            public Object getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(Object statusStr) {
                this.statusStr = statusStr;
            }

            public int getOverdueDays() {
                return overdueDays;
            }

            public void setOverdueDays(int overdueDays) {
                this.overdueDays = overdueDays;
            }

            public Object getTypeOne() {
                return typeOne;
            }

            public void setTypeOne(Object typeOne) {
                this.typeOne = typeOne;
            }

            public Object getTypeSec() {
                return typeSec;
            }

            public void setTypeSec(Object typeSec) {
                this.typeSec = typeSec;
            }

            public Object getWarningName() {
                return warningName;
            }

            public void setWarningName(Object warningName) {
                this.warningName = warningName;
            }

            public boolean isHasFile() {
                return hasFile;
            }

            public void setHasFile(boolean hasFile) {
                this.hasFile = hasFile;
            }

            public boolean isHasMerge() {
                return hasMerge;
            }

            public void setHasMerge(boolean hasMerge) {
                this.hasMerge = hasMerge;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public List<FileListBean> getFileList() {
                return fileList;
            }

            public void setFileList(List<FileListBean> fileList) {
                this.fileList = fileList;
            }

            /**
             * One attachment of a record. Every field, including the times and delFlag, is a
             * String stored without parsing, so delFlag must be compared with equals, not ==.
             */
            public static class FileListBean {

                private String id;
                private String name;
                private String url;
                private String createTime;
                private String updateTime;
                private String delFlag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public String getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(String delFlag) {
                    this.delFlag = delFlag;
                }
            }
        }
    }
}

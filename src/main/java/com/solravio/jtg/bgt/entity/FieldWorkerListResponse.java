/*
 * Mutable holder for a paged worker roster reply: the outer status (code, msg, result) wraps
 * DataBean, whose attendance counts sit beside a PagesBean that carries paging figures and the
 * list of RecordsBean rows. Accessors only store and return values, with no validation and no
 * derived fields, so page counts, totals and counts are exactly what the filler wrote. Field names
 * here are camel-case, and any by-name filling depends on that spelling.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class FieldWorkerListResponse {

    private DataBean data;
    /**
     * code and result are two separate status signals; nothing here ties one to the other, and
     * they default to 0 and false when absent.
     */
    private int code;
    private String msg;
    private boolean result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * Primitive counts default to 0, so a reply missing them looks the same as one reporting
         * zero workers; nothing checks that attendNum plus notAttendNum matches the page total.
         */
        private int attendNum;
        private int notAttendNum;
        private PagesBean pages;

        public int getAttendNum() {
            return attendNum;
        }

        public void setAttendNum(int attendNum) {
            this.attendNum = attendNum;
        }

        public int getNotAttendNum() {
            return notAttendNum;
        }

        public void setNotAttendNum(int notAttendNum) {
            this.notAttendNum = notAttendNum;
        }

        public PagesBean getPages() {
            return pages;
        }

        public void setPages(PagesBean pages) {
            this.pages = pages;
        }


        /**
         * Holds paging figures side by side; the class computes none of them, so a caller wanting
         * the last page must rely on pages as received rather than on anything derived here from
         * total and size.
         */
        public static class PagesBean {
            /**
             * current, pages, size and total are ints with no range check; nothing enforces that
             * current stays at or below pages or that records holds at most size entries.
             */
            private int current;
            private int pages;
            private int size;
            private int total;
            private boolean searchCount;
            /**
             * Declared as List<?>, so callers can read elements only as Object and cannot add
             * anything but null through this reference.
             */
            private List<?> orders;
            /**
             * Null when the reply has no records, so loops over it need a null check.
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

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public boolean isSearchCount() {
                return searchCount;
            }

            public void setSearchCount(boolean searchCount) {
                this.searchCount = searchCount;
            }

            public List<?> getOrders() {
                return orders;
            }

            public void setOrders(List<?> orders) {
                this.orders = orders;
            }

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {
                /**
                 * Several fields are typed Object, so the held value may be any type or null;
                 * readers must check the type before casting, since a wrong cast throws
                 * ClassCastException.
                 */
                private Object hasAttend;
                private Object hasPresent;
                private String headImgUrl;
                private Object lastAttendTime;
                private String phoneNumber;
                private Object projectUid;
                private Object teamName;
                private Object teamUid;
                /**
                 * uid and workerUid are distinct fields; nothing here relates them, so code that
                 * looks a worker up must pick the one it means.
                 */
                private String uid;
                private String workerName;
                private Object workerTypeStr;
                private String workerUid;

                public Object getHasAttend() {
                    return hasAttend;
                }

                public void setHasAttend(Object hasAttend) {
                    this.hasAttend = hasAttend;
                }

                public Object getHasPresent() {
                    return hasPresent;
                }

                public void setHasPresent(Object hasPresent) {
                    this.hasPresent = hasPresent;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public Object getLastAttendTime() {
                    return lastAttendTime;
                }

                public void setLastAttendTime(Object lastAttendTime) {
                    this.lastAttendTime = lastAttendTime;
                }

                public String getPhoneNumber() {
                    return phoneNumber;
                }

                public void setPhoneNumber(String phoneNumber) {
                    this.phoneNumber = phoneNumber;
                }

                public Object getProjectUid() {
                    return projectUid;
                }

                public void setProjectUid(Object projectUid) {
                    this.projectUid = projectUid;
                }

                public Object getTeamName() {
                    return teamName;
                }

                public void setTeamName(Object teamName) {
                    this.teamName = teamName;
                }

                public Object getTeamUid() {
                    return teamUid;
                }

                public void setTeamUid(Object teamUid) {
                    this.teamUid = teamUid;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getWorkerName() {
                    return workerName;
                }

                public void setWorkerName(String workerName) {
                    this.workerName = workerName;
                }

                public Object getWorkerTypeStr() {
                    return workerTypeStr;
                }

                public void setWorkerTypeStr(Object workerTypeStr) {
                    this.workerTypeStr = workerTypeStr;
                }

                public String getWorkerUid() {
                    return workerUid;
                }

                public void setWorkerUid(String workerUid) {
                    this.workerUid = workerUid;
                }
            }
        }
    }
}

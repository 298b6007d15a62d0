/*
 * Wraps an envelope of int code, Object msg and boolean result around a DataBean page of
 * RecordsBean rows. Each row holds one worker's attendance date, project, examine type and
 * personal fields, plus a checked flag. Access runs getData(), then getRecords(), then each row's
 * getters, and both getData() and getRecords() return null until their setters run. All three
 * levels are mutable holders with no derived values.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class SupplementWorkResponse {

    private int code;
    private DataBean data;
    /**
     * Typed Object rather than String, so getMsg returns whatever was stored, and a caller must
     * check its type before using it as text.
     */
    private Object msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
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

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * current, pages, size and total are stored exactly as set, and pages is not computed from
         * total and size. For example, with total 45 and size 20, pages still reports whatever
         * value was set, not 3.
         */
        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * The wildcard element type lets a list of any element type be stored, and the getter
         * returns it unchanged.
         */
        private List<?> orders;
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

        /**
         * Stores the caller's list itself, so rows that are later added or removed through that
         * list are visible through getRecords.
         */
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
         * Unlike the enclosing classes, this row type implements Serializable, so a single row can
         * be written with Java serialization apart from its page. Its fields are all primitives or
         * Strings, which are themselves serializable.
         */
        public static class RecordsBean implements Serializable {

            /**
             * age and birthday are separate fields. age is not derived from birthday, so setting
             * one leaves the other unchanged.
             */
            private int age;
            private String attendDate;
            private String birthday;
            /**
             * checked starts false in every new row and changes only through setChecked, and
             * isChecked reads it back.
             */
            private boolean checked;
            private String createTime;
            /**
             * examineType is an int here, while examineTypeStr is a separate String. Neither
             * setter updates the other.
             */
            private int examineType;
            private String examineTypeStr;
            private String headImgUrl;
            private String projectJid;
            private String projectName;
            private int sex;
            private String supAttendJid;
            private String workTypeStr;
            private String workerJid;
            private String workerName;

            public int getAge() {
                return age;
            }

            public String getAttendDate() {
                return attendDate;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getExamineType() {
                return examineType;
            }

            public String getExamineTypeStr() {
                return examineTypeStr;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getSex() {
                return sex;
            }

            public String getSupAttendJid() {
                return supAttendJid;
            }

            public String getWorkTypeStr() {
                return workTypeStr;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public String getWorkerName() {
                return workerName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAttendDate(String attendDate) {
                this.attendDate = attendDate;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExamineType(int examineType) {
                this.examineType = examineType;
            }

            public void setExamineTypeStr(String examineTypeStr) {
                this.examineTypeStr = examineTypeStr;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSupAttendJid(String supAttendJid) {
                this.supAttendJid = supAttendJid;
            }

            public void setWorkTypeStr(String workTypeStr) {
                this.workTypeStr = workTypeStr;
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

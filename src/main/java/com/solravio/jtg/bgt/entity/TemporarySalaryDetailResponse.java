/*
 * Holds one detail record and its list of history entries as plain mutable data, supplied as the
 * DataBean type argument of BaseResponse. Each accessor reads or writes its field directly, with
 * no checks, conversion or side effects, so values come out exactly as they went in. Fields that
 * are never set keep their Java defaults of 0 or null. DataBean carries the headline values and a
 * list of RecordVoListBean entries, and nothing here sorts, counts or validates those entries.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

/**
 * Declares no members of its own; all of its content is the DataBean type argument passed to
 * BaseResponse.
 */
public class TemporarySalaryDetailResponse extends BaseResponse<TemporarySalaryDetailResponse.DataBean> {

    /**
     * A mutable bean with the default no-argument constructor, so any code can create one and fill
     * it through the setters in any order.
     */
    public static class DataBean {

        /**
         * age is an int, so an absent value reads as 0, and a caller cannot tell that apart from a
         * real 0.
         */
        private int age;
        private String content;
        /**
         * createDate, endDate and startDate are plain strings with no parsing or range check, so
         * an end date earlier than the start date is stored as given.
         */
        private String createDate;
        private String endDate;
        private String headImgUrl;
        private String jid;
        /**
         * payRoll is a double and carries binary floating-point rounding; for example, 0.1 plus
         * 0.2 gives 0.30000000000000004 unless the sum is rounded.
         */
        private double payRoll;
        private String projectJid;
        private String projectName;
        private String sex;
        private String startDate;
        /**
         * status and statusStr are independent fields; setting one never updates the other, so
         * they disagree whenever only one is written.
         */
        private int status;
        private String statusStr;
        private String teamName;
        private int type;
        private String workType;
        private String workerJid;
        private String workerName;
        /**
         * recordVoList stays null until setRecordVoList is called, so check for null before
         * iterating.
         */
        private List<RecordVoListBean> recordVoList;

        public int getAge() {
            return age;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getJid() {
            return jid;
        }

        public double getPayRoll() {
            return payRoll;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSex() {
            return sex;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getType() {
            return type;
        }

        public String getWorkType() {
            return workType;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        /**
         * Returns the stored list reference itself, so edits made through the returned list change
         * this bean's contents too.
         */
        public List<RecordVoListBean> getRecordVoList() {
            return recordVoList;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setPayRoll(double payRoll) {
            this.payRoll = payRoll;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        /**
         * Keeps the caller's list object as it is; later changes to that list show through
         * getRecordVoList.
         */
        public void setRecordVoList(List<RecordVoListBean> recordVoList) {
            this.recordVoList = recordVoList;
        }

        /**
         * A static nested type, so entries can be built without a DataBean instance; like the
         * parent, its fields are filled only through setters.
         */
        public static class RecordVoListBean {

            private String content;
            private String createDate;
            private String createId;
            private String createName;
            private String jid;
            /**
             * Each entry stores its own salaryTemporaryChangeJid string, and no code here compares
             * it with the parent's jid.
             */
            private String salaryTemporaryChangeJid;
            /**
             * As in DataBean, status and statusStr are stored separately and are not kept in step.
             */
            private int status;
            private String statusStr;

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateId() {
                return createId;
            }

            public String getCreateName() {
                return createName;
            }

            public String getJid() {
                return jid;
            }

            public String getSalaryTemporaryChangeJid() {
                return salaryTemporaryChangeJid;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * This createDate belongs to the entry and is separate from the parent DataBean's
             * createDate.
             */
            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setSalaryTemporaryChangeJid(String salaryTemporaryChangeJid) {
                this.salaryTemporaryChangeJid = salaryTemporaryChangeJid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }
        }
    }
}

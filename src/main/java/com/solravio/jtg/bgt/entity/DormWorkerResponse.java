/*
 * Models a list of workers wrapped in BaseResponse: DataBean pairs a count with the list, and each
 * ListBean is one worker whose flags are real booleans. ListBean also carries a mutable checked
 * flag beside the other fields, so a selection UI can keep per-row state on the same objects it
 * was given. count is not derived from the list; the two are set separately and nothing keeps them
 * in step.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class DormWorkerResponse extends BaseResponse<DormWorkerResponse.DataBean> {

    public static class DataBean {

        /**
         * count is a separate int, not list.size(), so iterate by the list's own size to stay
         * within bounds.
         */
        private int count;
        /**
         * Stays null if never set; getList returns this same reference, so edits through it change
         * this bean.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One worker row; setting checked mutates the object held in list, so a selection lasts as
         * long as that list instance is kept.
         */
        public static class ListBean {

            private String authType;
            private String birthday;
            /**
             * checked defaults to false, so each worker starts unselected unless it is set
             * explicitly.
             */
            private boolean checked;
            private boolean hasAttend;
            private boolean hasPresent;
            private boolean hasReplaceTeamLeader;
            private String headImgUrl;
            private String jid;
            /**
             * lastAttendTime is ListBean's only Object field, so its runtime type must be checked
             * before use.
             */
            private Object lastAttendTime;
            private String phoneNumber;
            private String projectJid;
            /**
             * sex is a plain int that reads 0 when never set, so 0 cannot stand for a missing
             * value here.
             */
            private int sex;
            private String teamJid;
            /**
             * teamLeader and hasReplaceTeamLeader are independent booleans; nothing in this class
             * keeps them consistent with each other.
             */
            private boolean teamLeader;
            private String teamName;
            private String workerJid;
            private String workerName;
            private String workerTypeStr;

            public String getAuthType() {
                return authType;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getJid() {
                return jid;
            }

            public Object getLastAttendTime() {
                return lastAttendTime;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public int getSex() {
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

            public String getWorkerTypeStr() {
                return workerTypeStr;
            }

            public boolean isChecked() {
                return checked;
            }

            public boolean isHasAttend() {
                return hasAttend;
            }

            public boolean isHasPresent() {
                return hasPresent;
            }

            public boolean isHasReplaceTeamLeader() {
                return hasReplaceTeamLeader;
            }

            public boolean isTeamLeader() {
                return teamLeader;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setHasAttend(boolean hasAttend) {
                this.hasAttend = hasAttend;
            }

            public void setHasPresent(boolean hasPresent) {
                this.hasPresent = hasPresent;
            }

            public void setHasReplaceTeamLeader(boolean hasReplaceTeamLeader) {
                this.hasReplaceTeamLeader = hasReplaceTeamLeader;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setLastAttendTime(Object lastAttendTime) {
                this.lastAttendTime = lastAttendTime;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setTeamJid(String teamJid) {
                this.teamJid = teamJid;
            }

            public void setTeamLeader(boolean teamLeader) {
                this.teamLeader = teamLeader;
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

            public void setWorkerTypeStr(String workerTypeStr) {
                this.workerTypeStr = workerTypeStr;
            }
        }
    }
}

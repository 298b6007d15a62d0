/*
 * Wraps a personnel list reply: an int code, a msg, a boolean result and a list of DataBean rows,
 * one per worker. Rows carry identity, team, role and attendance flags as sent, plus a checked
 * flag with its own accessor pair. getExitTime is the only getter that changes a value, turning
 * null or empty into an empty string. Every other getter returns its field as stored.
 */
package com.solravio.jtg.bgt.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 人员列表
 */
public class WorkerListResponse {

    private int code;
    private String msg;
    private boolean result;
    /**
     * Null until setData is called; getData returns that same list, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Rows hold values as sent; nothing here ties teamJid to teamName or workerRole to
     * adminRoleStr.
     */
    public static class DataBean {

        private String exitTime;
        private String sex;
        private String projectJid;
        private String birthday;
        private String teamJid;
        private String headImgUrl;
        private String adminRoleStr;
        private String jid;
        private String workerName;
        private String workerJid;
        private String workerRole;
        /**
         * The field is named isAutoExit, but its accessors are isAutoExit() and setAutoExit(), so
         * the bean property name is autoExit. setAutoExit assigns without this because its
         * parameter has a different name.
         */
        private boolean isAutoExit;
        private String teamName;
        /**
         * phoneNumber is a String, so leading zeros and separators are kept.
         */
        private String phoneNumber;
        private String authType;
        /**
         * teamLeader and hasReplaceTeamLeader are separate flags, and both can be true.
         */
        private boolean teamLeader;
        private boolean hasAttend;
        /**
         * lastAttendTime is a raw String; hasAttend is a separate flag and is not derived from it.
         */
        private String lastAttendTime;
        private boolean hasPresent;
        /**
         * hasZlj and hasJx are plain booleans that read false until set.
         */
        private boolean hasZlj;
        private boolean hasJx;
        /**
         * teamHasExit is independent of exitTime; the class does not compare them.
         */
        private boolean teamHasExit;
        private String workerTypeStr;
        private boolean hasReplaceTeamLeader;
        /**
         * checked defaults to false for every new row and changes only through setChecked.
         */
        private boolean checked;

        public boolean isHasAttend() {
            return hasAttend;
        }

        public String getLastAttendTime() {
            return lastAttendTime;
        }

        public boolean isHasPresent() {
            return hasPresent;
        }

        public boolean isHasZlj() {
            return hasZlj;
        }

        public boolean isHasJx() {
            return hasJx;
        }

        public boolean isTeamHasExit() {
            return teamHasExit;
        }

        public String getWorkerTypeStr() {
            return workerTypeStr;
        }

        public boolean isHasReplaceTeamLeader() {
            return hasReplaceTeamLeader;
        }

        public String getExitTime() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so both come back
            // as an empty string. For example, an unset exitTime yields "", while any non-empty
            // value is returned unchanged. Callers can therefore call string methods on the result
            // without a null check.
            return TextUtils.isEmpty(exitTime) ? "" : exitTime;
        }

        public String getSex() {
            return sex;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getTeamJid() {
            return teamJid;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getAdminRoleStr() {
            return adminRoleStr;
        }

        public String getJid() {
            return jid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public String getWorkerRole() {
            return workerRole;
        }

        /**
         * Reads the isAutoExit field, which is false until setAutoExit is called.
         */
        public boolean isAutoExit() {
            return isAutoExit;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getAuthType() {
            return authType;
        }

        public boolean isTeamLeader() {
            return teamLeader;
        }

        /**
         * Stores null as given; the null-to-empty mapping happens only when reading through
         * getExitTime.
         */
        public void setExitTime(String exitTime) {
            this.exitTime = exitTime;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setTeamJid(String teamJid) {
            this.teamJid = teamJid;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setAdminRoleStr(String adminRoleStr) {
            this.adminRoleStr = adminRoleStr;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setWorkerRole(String workerRole) {
            this.workerRole = workerRole;
        }

        public void setAutoExit(boolean autoExit) {
            isAutoExit = autoExit;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setTeamLeader(boolean teamLeader) {
            this.teamLeader = teamLeader;
        }

        public void setHasAttend(boolean hasAttend) {
            this.hasAttend = hasAttend;
        }

        public void setLastAttendTime(String lastAttendTime) {
            this.lastAttendTime = lastAttendTime;
        }

        public void setHasPresent(boolean hasPresent) {
            this.hasPresent = hasPresent;
        }

        public void setHasZlj(boolean hasZlj) {
            this.hasZlj = hasZlj;
        }

        public void setHasJx(boolean hasJx) {
            this.hasJx = hasJx;
        }

        public void setTeamHasExit(boolean teamHasExit) {
            this.teamHasExit = teamHasExit;
        }

        public void setWorkerTypeStr(String workerTypeStr) {
            this.workerTypeStr = workerTypeStr;
        }

        public void setHasReplaceTeamLeader(boolean hasReplaceTeamLeader) {
            this.hasReplaceTeamLeader = hasReplaceTeamLeader;
        }

        /**
         * Returns the flag last set through setChecked, or false for a new row.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

/*
 * Wraps a list of inspection users in an envelope with an int code and a string msg. Each DataBean
 * holds the user's name, phone and uid as strings, while the team jid, team name and user type are
 * typed Object and can therefore hold any value, including numbers, strings or null.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AlertOtherListResponse {

    /**
     * Primitive int, so a response whose code was never set reads 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; an empty list and a missing list are different cases that a
     * caller must check separately.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String inspectionUserName;
        private String inspectionUserPhone;
        /**
         * Declared as Object, so each of these three needs an instanceof check or a cast before
         * use; a direct cast to the wrong type throws ClassCastException.
         */
        private Object inspectionUserTeamJid;
        private Object inspectionUserTeamName;
        private Object inspectionUserType;
        private String inspectionUserUid;

        public String getInspectionUserName() {
            return inspectionUserName;
        }

        public String getInspectionUserPhone() {
            return inspectionUserPhone;
        }

        public Object getInspectionUserTeamJid() {
            return inspectionUserTeamJid;
        }

        public Object getInspectionUserTeamName() {
            return inspectionUserTeamName;
        }

        public Object getInspectionUserType() {
            return inspectionUserType;
        }

        public String getInspectionUserUid() {
            return inspectionUserUid;
        }

        public void setInspectionUserName(String inspectionUserName) {
            this.inspectionUserName = inspectionUserName;
        }

        public void setInspectionUserPhone(String inspectionUserPhone) {
            this.inspectionUserPhone = inspectionUserPhone;
        }

        public void setInspectionUserTeamJid(Object inspectionUserTeamJid) {
            this.inspectionUserTeamJid = inspectionUserTeamJid;
        }

        public void setInspectionUserTeamName(Object inspectionUserTeamName) {
            this.inspectionUserTeamName = inspectionUserTeamName;
        }

        public void setInspectionUserType(Object inspectionUserType) {
            this.inspectionUserType = inspectionUserType;
        }

        public void setInspectionUserUid(String inspectionUserUid) {
            this.inspectionUserUid = inspectionUserUid;
        }
    }
}

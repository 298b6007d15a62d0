/*
 * Wraps an int code, an Object msg and a list of DataBean entries; DataBean repeats the seven
 * fields of RectifierResponse, checked flag included, but is a separate type with no conversion
 * between the two, so code moving data across must copy field by field.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable while its DataBean is, so only the entries can go through
 * Java serialization.
 */
public class RectifierResponse2 {

    /**
     * Reads 0 when never set, so an unset code cannot be told from an explicit 0.
     */
    private int code;
    /**
     * Object-typed, unlike the String msg in RegionResponse; check its runtime type before using
     * it as text.
     */
    private Object msg;
    /**
     * Null until set; the setter keeps the caller's list itself, so later edits to that list show
     * through getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String inspectionUserName;
        private String inspectionUserPhone;
        private Object inspectionUserTeamJid;
        private String inspectionUserTeamName;
        private String inspectionUserType;
        private String inspectionUserUid;
        private boolean checked;

        public String getInspectionUserName() {
            return inspectionUserName;
        }

        public String getInspectionUserPhone() {
            return inspectionUserPhone;
        }

        public Object getInspectionUserTeamJid() {
            return inspectionUserTeamJid;
        }

        public String getInspectionUserTeamName() {
            return inspectionUserTeamName;
        }

        public String getInspectionUserType() {
            return inspectionUserType;
        }

        public String getInspectionUserUid() {
            return inspectionUserUid;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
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

        public void setInspectionUserTeamName(String inspectionUserTeamName) {
            this.inspectionUserTeamName = inspectionUserTeamName;
        }

        public void setInspectionUserType(String inspectionUserType) {
            this.inspectionUserType = inspectionUserType;
        }

        public void setInspectionUserUid(String inspectionUserUid) {
            this.inspectionUserUid = inspectionUserUid;
        }
    }
}

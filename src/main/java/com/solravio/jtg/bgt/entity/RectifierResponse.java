/*
 * Holds seven fields, with a getter and setter apiece and no validation, and implements
 * Serializable so instances can go through Java serialization provided the Object-typed team field
 * holds a serializable value.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

/**
 * 检查人员信息
 */
public class RectifierResponse implements Serializable {

    /**
     * Each String field reads null until its setter runs.
     */
    private String inspectionUserName;
    private String inspectionUserPhone;
    /**
     * Typed as Object while the other identifiers are Strings, so callers must check its runtime
     * type before treating it as text or a number.
     */
    private Object inspectionUserTeamJid;
    private String inspectionUserTeamName;
    private String inspectionUserType;
    private String inspectionUserUid;
    /**
     * Starts false and changes only through setChecked; no other field depends on it.
     */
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

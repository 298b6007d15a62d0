/*
 * Holds a dorm sub-area's summary: its address, jid, project, position and property codes with
 * their display texts, name, number and an int subareaType. It implements Serializable, so
 * instances can be written out by Java serialization. Because no serialVersionUID is declared,
 * Java derives one from the class shape, and adding, removing or retyping fields changes it.
 * Accessors only store and return values.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class DormManageBean implements Serializable {
    private String address;
    private String jid;
    /**
     * positionType and propertiesType are coded Strings. Their Str fields hold the display texts,
     * and nothing keeps each pair in step.
     */
    private String positionType;
    private String positionTypeStr;
    private String projectJid;
    private String propertiesType;
    private String propertiesTypeStr;
    private String subareaName;
    private String subareaNumber;
    /**
     * A primitive int, so it reads 0 when it was never set.
     */
    private int subareaType;

    public String getAddress() {
        return address;
    }

    public String getJid() {
        return jid;
    }

    public String getPositionType() {
        return positionType;
    }

    public String getPositionTypeStr() {
        return positionTypeStr;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getPropertiesType() {
        return propertiesType;
    }

    public String getPropertiesTypeStr() {
        return propertiesTypeStr;
    }

    public String getSubareaName() {
        return subareaName;
    }

    public String getSubareaNumber() {
        return subareaNumber;
    }

    public int getSubareaType() {
        return subareaType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public void setPositionTypeStr(String positionTypeStr) {
        this.positionTypeStr = positionTypeStr;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setPropertiesType(String propertiesType) {
        this.propertiesType = propertiesType;
    }

    public void setPropertiesTypeStr(String propertiesTypeStr) {
        this.propertiesTypeStr = propertiesTypeStr;
    }

    public void setSubareaName(String subareaName) {
        this.subareaName = subareaName;
    }

    public void setSubareaNumber(String subareaNumber) {
        this.subareaNumber = subareaNumber;
    }

    public void setSubareaType(int subareaType) {
        this.subareaType = subareaType;
    }
}

/*
 * Holds one room's details as received, plus an isSelected flag that is absent from the sample
 * keys and changes only through setSelected. All other fields are set and read through plain
 * getters and setters with no checks.
 */
package com.solravio.jtg.bgt.entity;

public class RoomResponse {

    /**
     * dormBedNum : 2
     * dormName : 603号房间
     * dormType : 2
     * dormTypeStr : 多人间
     * electricityStatus : 0
     * hasBindElectricity : 0
     * hasBindWater : 0
     * id : D57CC1DC-4FF5-4258-BED5-2D46868C93CD
     * projectJid : 11EA-D555-5E06-8DC00BCC-349B97C6
     * resideNum : 0
     */

    private int dormBedNum;
    private String dormName;
    private int dormType;
    /**
     * dormTypeStr carries the text form of dormType. The two are stored separately and nothing
     * keeps them in step, so setting one leaves the other unchanged.
     */
    private String dormTypeStr;
    /**
     * electricityStatus, hasBindElectricity and hasBindWater are int flags that are 0 in the
     * sample. Being int, they also default to 0 when unset.
     */
    private int electricityStatus;
    private int hasBindElectricity;
    private int hasBindWater;
    private String id;
    private String projectJid;
    /**
     * resideNum is stored as given, and nothing here checks it against dormBedNum.
     */
    private int resideNum;
    /**
     * isSelected starts false on every new instance. Its getter is isSelected and its setter is
     * setSelected, so JavaBeans introspection sees the property as selected.
     */
    private boolean isSelected;

    public int getDormBedNum() {
        return dormBedNum;
    }

    public String getDormName() {
        return dormName;
    }

    public int getDormType() {
        return dormType;
    }

    public String getDormTypeStr() {
        return dormTypeStr;
    }

    public int getElectricityStatus() {
        return electricityStatus;
    }

    public int getHasBindElectricity() {
        return hasBindElectricity;
    }

    public int getHasBindWater() {
        return hasBindWater;
    }

    public String getId() {
        return id;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public int getResideNum() {
        return resideNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDormBedNum(int dormBedNum) {
        this.dormBedNum = dormBedNum;
    }

    public void setDormName(String dormName) {
        this.dormName = dormName;
    }

    public void setDormType(int dormType) {
        this.dormType = dormType;
    }

    public void setDormTypeStr(String dormTypeStr) {
        this.dormTypeStr = dormTypeStr;
    }

    public void setElectricityStatus(int electricityStatus) {
        this.electricityStatus = electricityStatus;
    }

    public void setHasBindElectricity(int hasBindElectricity) {
        this.hasBindElectricity = hasBindElectricity;
    }

    public void setHasBindWater(int hasBindWater) {
        this.hasBindWater = hasBindWater;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setResideNum(int resideNum) {
        this.resideNum = resideNum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

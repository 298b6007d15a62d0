/*
 * Describes one subarea: its name, address and project jid; area, position and properties codes
 * with their display texts; an int type; and floor, dorm, bed and family counts. Each value goes
 * in and out through a plain setter and getter with no checks or computation.
 */
package com.solravio.jtg.bgt.entity;

public class SubareaDetailResponse {

    private String address;
    /**
     * Each code field (propertiesType, positionType, areaCode) has a matching Str text field that
     * is set separately, so changing a code without its text leaves the two out of step.
     */
    private String propertiesType;
    private String areaCode;
    private String propertiesTypeStr;
    private String positionTypeStr;
    private String projectJid;
    /**
     * The counts are primitive ints that default to 0 and are never checked, so a negative or
     * missing count passes through unchanged.
     */
    private int floorLevelNum;
    private int levelDormNum;
    private String positionType;
    private int dormBedNum;
    private String areaCodeStr;
    private int levelFamilyNum;
    private String subareaName;
    /**
     * type is an int, so an unset type reads as 0, and no value range is checked here.
     */
    private int type;
    /**
     * id is a String while the count and type fields are ints, and it stays null until setId runs.
     */
    private String id;

    public String getAddress() {
        return address;
    }

    public String getPropertiesType() {
        return propertiesType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPropertiesTypeStr() {
        return propertiesTypeStr;
    }

    public String getPositionTypeStr() {
        return positionTypeStr;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public int getFloorLevelNum() {
        return floorLevelNum;
    }

    public int getLevelDormNum() {
        return levelDormNum;
    }

    public String getPositionType() {
        return positionType;
    }

    public int getDormBedNum() {
        return dormBedNum;
    }

    public String getAreaCodeStr() {
        return areaCodeStr;
    }

    public int getLevelFamilyNum() {
        return levelFamilyNum;
    }

    public String getSubareaName() {
        return subareaName;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPropertiesType(String propertiesType) {
        this.propertiesType = propertiesType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPropertiesTypeStr(String propertiesTypeStr) {
        this.propertiesTypeStr = propertiesTypeStr;
    }

    public void setPositionTypeStr(String positionTypeStr) {
        this.positionTypeStr = positionTypeStr;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setFloorLevelNum(int floorLevelNum) {
        this.floorLevelNum = floorLevelNum;
    }

    public void setLevelDormNum(int levelDormNum) {
        this.levelDormNum = levelDormNum;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public void setDormBedNum(int dormBedNum) {
        this.dormBedNum = dormBedNum;
    }

    public void setAreaCodeStr(String areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    public void setLevelFamilyNum(int levelFamilyNum) {
        this.levelFamilyNum = levelFamilyNum;
    }

    public void setSubareaName(String subareaName) {
        this.subareaName = subareaName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}

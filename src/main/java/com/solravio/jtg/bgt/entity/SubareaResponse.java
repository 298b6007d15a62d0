/*
 * Holds one subarea's id, name, type and several integer counts, plus a selection flag, as a
 * mutable bean whose getters and setters read and write the fields directly, with no validation
 * and no derived values. Every int field starts at 0 and every String at null until its setter is
 * called.
 */
package com.solravio.jtg.bgt.entity;

public class SubareaResponse {

    private int familyNum;
    private int floorLevelNum;
    private String id;
    private int onJobNum;
    private int resideNum;
    private String subareaName;
    private int totalDormBedNum;
    private int type;

    /**
     * The accessor pair for this flag is isSelected and setSelected, so JavaBean introspection
     * sees a property named selected rather than the field name. A new instance starts with false,
     * and only setSelected changes it.
     */
    private boolean isSelected;

    public int getFamilyNum() {
        return familyNum;
    }

    public int getFloorLevelNum() {
        return floorLevelNum;
    }

    public String getId() {
        return id;
    }

    public int getOnJobNum() {
        return onJobNum;
    }

    public int getResideNum() {
        return resideNum;
    }

    public String getSubareaName() {
        return subareaName;
    }

    public int getTotalDormBedNum() {
        return totalDormBedNum;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFamilyNum(int familyNum) {
        this.familyNum = familyNum;
    }

    public void setFloorLevelNum(int floorLevelNum) {
        this.floorLevelNum = floorLevelNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnJobNum(int onJobNum) {
        this.onJobNum = onJobNum;
    }

    public void setResideNum(int resideNum) {
        this.resideNum = resideNum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubareaName(String subareaName) {
        this.subareaName = subareaName;
    }

    public void setTotalDormBedNum(int totalDormBedNum) {
        this.totalDormBedNum = totalDormBedNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}

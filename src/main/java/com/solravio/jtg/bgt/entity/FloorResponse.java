/*
 * Mutable holder for one floor's record: names, ids, bed and resident counts, plus checked and
 * isSelected flags; accessors store and return values with no checks.
 */
package com.solravio.jtg.bgt.entity;

public class FloorResponse {

    private boolean checked;
    private int dormBedNum;
    private String floorName;
    private String id;
    /**
     * Separate from checked; both flags default to false and nothing keeps them in step.
     */
    private boolean isSelected;
    private String projectJid;
    private int resideNum;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getDormBedNum() {
        return dormBedNum;
    }

    public void setDormBedNum(int dormBedNum) {
        this.dormBedNum = dormBedNum;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public int getResideNum() {
        return resideNum;
    }

    public void setResideNum(int resideNum) {
        this.resideNum = resideNum;
    }

    /**
     * The accessor names drop the field's is prefix, so the bean property seen through them is
     * selected, not isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * Describes one dormitory bed with its name, number, occupancy flag and any assigned worker, plus
 * a selection flag. Accessors read and write the fields directly.
 */
package com.solravio.jtg.bgt.entity;

public class BedResponse {

    private String dormBedName;
    /**
     * An int number kept alongside the free-text dormBedName; neither is derived from the other.
     */
    private int dormBedNumber;
    /**
     * Int, so an unset value reads as 0.
     */
    private int hasReside;
    private String id;
    private String workerJid;
    private String workerName;

    private boolean isSelected;         // 是否选择了

    /**
     * The accessors name this property selected while the field is isSelected, so a mapper that
     * goes by fields and one that goes by accessors would use different keys.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDormBedName() {
        return dormBedName;
    }

    public int getDormBedNumber() {
        return dormBedNumber;
    }

    public int getHasReside() {
        return hasReside;
    }

    public String getId() {
        return id;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setDormBedName(String dormBedName) {
        this.dormBedName = dormBedName;
    }

    public void setDormBedNumber(int dormBedNumber) {
        this.dormBedNumber = dormBedNumber;
    }

    public void setHasReside(int hasReside) {
        this.hasReside = hasReside;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}

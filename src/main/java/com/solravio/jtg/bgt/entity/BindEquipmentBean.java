/*
 * Collects the details for binding a device: key, brand id and name, device code and name, project
 * Jid, note, atdmacCode and direction, all as strings, plus an int type that starts at 1. The
 * String fields start null and are changed only through the setters.
 */
package com.solravio.jtg.bgt.entity;

public class BindEquipmentBean {
    /**
     * Null until set; this class does not check that it is non-empty.
     */
    private String deviceKey;

    private String brandId;

    private String brandName;

    /**
     * Separate from deviceKey and atdmacCode; nothing here relates the three values to one
     * another.
     */
    private String deviceCode;

    private String projectJid;

    private String deviceName;

    private String note;

    private int type = 1;

    private String atdmacCode;

    /**
     * Stored as free text, not an enum, so any value can be set.
     */
    private String direction;

    public String getAtdmacCode() {
        return atdmacCode;
    }

    public void setAtdmacCode(String atdmacCode) {
        this.atdmacCode = atdmacCode;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}

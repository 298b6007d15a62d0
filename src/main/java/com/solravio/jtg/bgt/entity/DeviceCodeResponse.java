/*
 * Describes one device code entry: its code, customer unit, device name and type text, project,
 * validity and use or payment status. It also has a local checked flag for selecting entries.
 * Getters and setters only store and return values.
 */
package com.solravio.jtg.bgt.entity;

public class DeviceCodeResponse {
    private boolean checked;//选中
    private String atdmacCode;
    private String customerUnit;
    private String deviceName;
    private String deviceTypeStr;
    /**
     * Kept as an int, with no link enforced to validityDays. An entry may hold 1 here and any
     * validityDays value.
     */
    private int isLongTermValidity;
    private int isUse;
    private int payStatus;
    private String projectName;
    /**
     * Unset it reads 0, the same as an explicit 0.
     */
    private int validityDays;

    public String getAtdmacCode() {
        return atdmacCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCustomerUnit() {
        return customerUnit;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public int getIsLongTermValidity() {
        return isLongTermValidity;
    }

    /**
     * isUse and payStatus are ints behind get-prefixed accessors, so they are tested by value, not
     * as booleans.
     */
    public int getIsUse() {
        return isUse;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getValidityDays() {
        return validityDays;
    }

    public void setAtdmacCode(String atdmacCode) {
        this.atdmacCode = atdmacCode;
    }

    public void setCustomerUnit(String customerUnit) {
        this.customerUnit = customerUnit;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceTypeStr(String deviceTypeStr) {
        this.deviceTypeStr = deviceTypeStr;
    }

    public void setIsLongTermValidity(int isLongTermValidity) {
        this.isLongTermValidity = isLongTermValidity;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setValidityDays(int validityDays) {
        this.validityDays = validityDays;
    }
}

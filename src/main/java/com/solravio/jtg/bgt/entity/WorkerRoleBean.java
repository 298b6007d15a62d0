package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class WorkerRoleBean implements Serializable {

    private String role;
    private String roleCode;
    private String pickerViewText;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }

    public void setPickerViewText(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }
}

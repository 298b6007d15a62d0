package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class WorkerRoleBean implements com.contrarywind.interfaces.IPickerViewData, Serializable {

    private String role;
    private String roleCode;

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
        return role;
    }
}

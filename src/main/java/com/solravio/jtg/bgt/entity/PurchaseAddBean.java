package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class PurchaseAddBean implements Serializable {

    private String id;
    private String projectJid;
    private int hasInstall;
    private List<PurchaseDeviceResponse> deviceDtos;
    private String expectedDate;
    private String oaProjectName;
    private String linkManName;
    private String linkManPhone;
    private String addressDetail;
    private String areaCode;
    private String areaCodeStr;
    private String remark;
    private int hasUrgent;
    private int hasSignFor;
    private int hasMaterialExport;
    private int hasPurchaseApply;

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

    public int getHasInstall() {
        return hasInstall;
    }

    public void setHasInstall(int hasInstall) {
        this.hasInstall = hasInstall;
    }

    public List<PurchaseDeviceResponse> getDeviceDtos() {
        return deviceDtos;
    }

    public void setDeviceDtos(List<PurchaseDeviceResponse> deviceDtos) {
        this.deviceDtos = deviceDtos;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public String getOaProjectName() {
        return oaProjectName;
    }

    public void setOaProjectName(String oaProjectName) {
        this.oaProjectName = oaProjectName;
    }

    public String getLinkManName() {
        return linkManName;
    }

    public void setLinkManName(String linkManName) {
        this.linkManName = linkManName;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public void setLinkManPhone(String linkManPhone) {
        this.linkManPhone = linkManPhone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCodeStr() {
        return areaCodeStr;
    }

    public void setAreaCodeStr(String areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getHasUrgent() {
        return hasUrgent;
    }

    public void setHasUrgent(int hasUrgent) {
        this.hasUrgent = hasUrgent;
    }

    public int getHasSignFor() {
        return hasSignFor;
    }

    public void setHasSignFor(int hasSignFor) {
        this.hasSignFor = hasSignFor;
    }

    public int getHasMaterialExport() {
        return hasMaterialExport;
    }

    public void setHasMaterialExport(int hasMaterialExport) {
        this.hasMaterialExport = hasMaterialExport;
    }

    public int getHasPurchaseApply() {
        return hasPurchaseApply;
    }

    public void setHasPurchaseApply(int hasPurchaseApply) {
        this.hasPurchaseApply = hasPurchaseApply;
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class PurchaseDetailResponse implements Serializable {

    private String projectName;
    private String hasInstall;
    private String projectJid;
    private List<PurchaseDeviceResponse> deviceVos;
    private String expectedDate;
    private String oaProjectName;
    private int hasMaterialExport;
    private int hasPurchaseApply;
    private int hasUrgent;
    private int hasSignFor;
    private String linkManName;
    private String linkManPhone;
    private String areaCodeStr;
    private String areaCode;
    private String addressDetail;
    private String remark;
    private String purchaseDevice;
    private List<PurchaseMaterialResponse> materialInfoVos;
    private List<PurchaseAuditResponse> audits;
    private String salesmanName;
    private String salesmanPhone;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getHasInstall() {
        return hasInstall;
    }

    public void setHasInstall(String hasInstall) {
        this.hasInstall = hasInstall;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public List<PurchaseDeviceResponse> getDeviceVos() {
        return deviceVos;
    }

    public void setDeviceVos(List<PurchaseDeviceResponse> deviceVos) {
        this.deviceVos = deviceVos;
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

    public String getAreaCodeStr() {
        return areaCodeStr;
    }

    public void setAreaCodeStr(String areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPurchaseDevice() {
        return purchaseDevice;
    }

    public void setPurchaseDevice(String purchaseDevice) {
        this.purchaseDevice = purchaseDevice;
    }

    public List<PurchaseMaterialResponse> getMaterialInfoVos() {
        return materialInfoVos;
    }

    public void setMaterialInfoVos(List<PurchaseMaterialResponse> materialInfoVos) {
        this.materialInfoVos = materialInfoVos;
    }

    public List<PurchaseAuditResponse> getAudits() {
        return audits;
    }

    public void setAudits(List<PurchaseAuditResponse> audits) {
        this.audits = audits;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }
}

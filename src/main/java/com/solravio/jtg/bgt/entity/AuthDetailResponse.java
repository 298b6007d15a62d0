package com.solravio.jtg.bgt.entity;

/** One authorization code's details, the data of the detail reply. */
public class AuthDetailResponse {

    private String code;
    private String bindProjectName;
    private int payStatus;
    private int status;
    private int type;
    private String startTime;
    private String endTime;
    private String contractProjectName;
    private String usableAreaCodeStr;
    private String companyName;
    private String adminAccount;
    private String packageNameDetail;
    private int engineeringType;
    private String engineeringUnitNames;
    private int validityDays;
    private String content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBindProjectName() {
        return bindProjectName;
    }

    public void setBindProjectName(String bindProjectName) {
        this.bindProjectName = bindProjectName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContractProjectName() {
        return contractProjectName;
    }

    public void setContractProjectName(String contractProjectName) {
        this.contractProjectName = contractProjectName;
    }

    public String getUsableAreaCodeStr() {
        return usableAreaCodeStr;
    }

    public void setUsableAreaCodeStr(String usableAreaCodeStr) {
        this.usableAreaCodeStr = usableAreaCodeStr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAdminAccount() {
        return adminAccount;
    }

    public void setAdminAccount(String adminAccount) {
        this.adminAccount = adminAccount;
    }

    public String getPackageNameDetail() {
        return packageNameDetail;
    }

    public void setPackageNameDetail(String packageNameDetail) {
        this.packageNameDetail = packageNameDetail;
    }

    public int getEngineeringType() {
        return engineeringType;
    }

    public void setEngineeringType(int engineeringType) {
        this.engineeringType = engineeringType;
    }

    public String getEngineeringUnitNames() {
        return engineeringUnitNames;
    }

    public void setEngineeringUnitNames(String engineeringUnitNames) {
        this.engineeringUnitNames = engineeringUnitNames;
    }

    public int getValidityDays() {
        return validityDays;
    }

    public void setValidityDays(int validityDays) {
        this.validityDays = validityDays;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

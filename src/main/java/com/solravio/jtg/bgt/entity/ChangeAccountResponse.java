/*
 * Flat response model with account, phone, company, status, token and API path strings plus an int
 * CertificationStatus, all behind plain getters and setters.
 */
package com.solravio.jtg.bgt.entity;

public class ChangeAccountResponse {

    /**
     * Field names are capitalized while accessors use names such as getAccountId, so property
     * names differ in case from the fields. Every string stays null until set.
     */
    private String AccountId;

    private String CellPhoneNumber;

    /**
     * An int, so it reads 0 when never set, and that cannot be told apart from an explicit 0.
     */
    private int CertificationStatus;

    private String CompanyID;

    private String Status; //状态

    private String Token; //令牌

    private String WebApiPath; //接口地址

    public String getAccountId() {
        return AccountId;
    }

    public String getCellPhoneNumber() {
        return CellPhoneNumber;
    }

    public int getCertificationStatus() {
        return CertificationStatus;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public String getStatus() {
        return Status;
    }

    public String getToken() {
        return Token;
    }

    public String getWebApiPath() {
        return WebApiPath;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public void setCellPhoneNumber(String cellPhoneNumber) {
        CellPhoneNumber = cellPhoneNumber;
    }

    public void setCertificationStatus(int certificationStatus) {
        CertificationStatus = certificationStatus;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setWebApiPath(String webApiPath) {
        WebApiPath = webApiPath;
    }

}

/*
 * Holds the fields of a login result: account, user and company ids, a phone number, a token, a
 * web API path, first-login and status strings, and an integer certification status. The fields
 * have capitalised names but are reached through camel-case accessors. A mapper that binds by
 * field name, such as Gson, therefore expects capitalised keys, while one that binds by accessor
 * sees lowercase-first property names.
 */
package com.solravio.jtg.bgt.entity;

public class LogInResponse {

    private String AccountId;
    private String CellPhoneNumber;
    /**
     * The only numeric field. It reads 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int CertificationStatus;
    private String CompanyID;
    private String FirstLogin;
    private String Status;
    private String Token;
    private String UserId;
    private String WebApiPath;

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

    public String getFirstLogin() {
        return FirstLogin;
    }

    public String getStatus() {
        return Status;
    }

    public String getToken() {
        return Token;
    }

    public String getUserId() {
        return UserId;
    }

    public String getWebApiPath() {
        return WebApiPath;
    }

    /**
     * Setters assign the capitalised field directly. The parameter name differs only in case, so
     * no this qualifier is needed.
     */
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

    public void setFirstLogin(String firstLogin) {
        FirstLogin = firstLogin;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setWebApiPath(String webApiPath) {
        WebApiPath = webApiPath;
    }

}

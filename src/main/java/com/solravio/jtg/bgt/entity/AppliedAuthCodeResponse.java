/*
 * Flat record of one applied auth code entry: amounts, package identity, a count, status codes and
 * dates. Each field has a getter and a setter with no logic between them. Unlike several sibling
 * classes, it stands alone rather than extending BaseResponse.
 */
package com.solravio.jtg.bgt.entity;

public class AppliedAuthCodeResponse {

    /**
     * actualAmount and packageTotalAmount are Strings, so any arithmetic needs parsing first, and
     * a non-numeric value would fail there rather than here.
     */
    private String actualAmount;
    /**
     * applyType and status are bare ints with no named constants here; when never set they read as
     * 0.
     */
    private int applyType;
    private String createTime;
    private String id;
    /**
     * number is a primitive int too, so it defaults to 0 and cannot show that a value is absent.
     */
    private int number;
    private String packageId;
    private String packageName;
    private String packageTotalAmount;
    private int status;
    /**
     * useYear is a String, not a number, so it cannot be compared numerically without parsing.
     */
    private String useYear;

    public String getActualAmount() {
        return actualAmount;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageTotalAmount() {
        return packageTotalAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getUseYear() {
        return useYear;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageTotalAmount(String packageTotalAmount) {
        this.packageTotalAmount = packageTotalAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUseYear(String useYear) {
        this.useYear = useYear;
    }
}

/*
 * Response model with Err, Msg and State strings and a ResultBean payload. ResultBean holds phone,
 * status, company, worker and order identifiers and a photo path. ResultBean is Serializable but
 * the outer class is not. Fields use capitalized names while accessors follow the get/set pattern,
 * so field names and property names differ in case.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class CertificationInfoResponse {
    private String Err;
    private String Msg;
    /**
     * Result stays null until setResult is called, so check getResult for null before reading from
     * it.
     */
    private ResultBean Result;
    private String State;

    public String getErr() {
        return Err;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getState() {
        return State;
    }

    public void setErr(String err) {
        Err = err;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setState(String state) {
        State = state;
    }

    /**
     * Static nested and Serializable on its own. A ResultBean can therefore be stored or passed
     * along without the outer response, which does not implement Serializable.
     */
    public static class ResultBean implements Serializable {
        private String CellPhoneNumber;
        /**
         * CertificationStatus and ErrorType are ints that read 0 when never set, the same as an
         * explicit 0.
         */
        private int CertificationStatus;
        private String CompanyMGID;
        private int ErrorType;
        /**
         * The accessors for IsSameCompany are isSameCompany and setSameCompany, so the bean
         * property is named sameCompany rather than IsSameCompany. It defaults to false.
         */
        private boolean IsSameCompany;
        private String LealPersonPhone;
        private String MigrantWorkerID;
        private String OrderID;
        private String PhotoPath;

        public String getCellPhoneNumber() {
            return CellPhoneNumber;
        }

        public int getCertificationStatus() {
            return CertificationStatus;
        }

        public String getCompanyMGID() {
            return CompanyMGID;
        }

        public int getErrorType() {
            return ErrorType;
        }

        public String getLealPersonPhone() {
            return LealPersonPhone;
        }

        public String getMigrantWorkerID() {
            return MigrantWorkerID;
        }

        public String getOrderID() {
            return OrderID;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public boolean isSameCompany() {
            return IsSameCompany;
        }

        public void setCellPhoneNumber(String cellPhoneNumber) {
            CellPhoneNumber = cellPhoneNumber;
        }

        public void setCertificationStatus(int certificationStatus) {
            CertificationStatus = certificationStatus;
        }

        public void setCompanyMGID(String companyMGID) {
            CompanyMGID = companyMGID;
        }

        public void setErrorType(int errorType) {
            ErrorType = errorType;
        }

        public void setLealPersonPhone(String lealPersonPhone) {
            LealPersonPhone = lealPersonPhone;
        }

        public void setMigrantWorkerID(String migrantWorkerID) {
            MigrantWorkerID = migrantWorkerID;
        }

        public void setOrderID(String orderID) {
            OrderID = orderID;
        }

        public void setPhotoPath(String photoPath) {
            PhotoPath = photoPath;
        }

        public void setSameCompany(boolean sameCompany) {
            IsSameCompany = sameCompany;
        }
    }
}

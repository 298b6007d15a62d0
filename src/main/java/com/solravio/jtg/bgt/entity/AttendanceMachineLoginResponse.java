/*
 * Models the reply to an attendance-machine login. Err, Msg and State describe the outcome, and
 * Result holds the construction project the machine is bound to, with its list of sign-in points.
 * Field names are capitalised as they stand and the accessors keep that spelling, so any mapper
 * that binds by field name expects keys with this exact casing. ResultBean and each sign-in point
 * implement Serializable while the outer wrapper does not.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class AttendanceMachineLoginResponse {

    private String Err;
    private String Msg;
    private ResultBean Result;
    /**
     * Err and State are strings, so callers must compare their text; nothing here turns them into
     * a flag or a number.
     */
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

    public void setErr(String Err) {
        this.Err = Err;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public void setState(String State) {
        this.State = State;
    }

    /**
     * Being Serializable lets the result be written out apart from the response. For Java
     * serialization to succeed, the list held in SignedPointList must itself be a serializable
     * List implementation such as ArrayList.
     */
    public static class ResultBean implements Serializable {

        private String ConstructionProjectID;
        private String ConstructionProjectName;
        private String ConstructionCompanyID;
        private String ConstructionProjectAddress;
        private List<SignedPointListBean> SignedPointList;

        public String getConstructionCompanyID() {
            return ConstructionCompanyID;
        }

        public String getConstructionProjectAddress() {
            return ConstructionProjectAddress;
        }

        public String getConstructionProjectID() {
            return ConstructionProjectID;
        }

        public String getConstructionProjectName() {
            return ConstructionProjectName;
        }

        public List<SignedPointListBean> getSignedPointList() {
            return SignedPointList;
        }

        public void setConstructionCompanyID(String ConstructionCompanyID) {
            this.ConstructionCompanyID = ConstructionCompanyID;
        }

        public void setConstructionProjectAddress(String ConstructionProjectAddress) {
            this.ConstructionProjectAddress = ConstructionProjectAddress;
        }

        public void setConstructionProjectID(String ConstructionProjectID) {
            this.ConstructionProjectID = ConstructionProjectID;
        }

        public void setConstructionProjectName(String ConstructionProjectName) {
            this.ConstructionProjectName = ConstructionProjectName;
        }

        public void setSignedPointList(List<SignedPointListBean> SignedPointList) {
            this.SignedPointList = SignedPointList;
        }

        /**
         * Latitude and Longitude stay strings here, unlike the double coordinates in
         * AttendancePointBean, so they must be parsed before any distance math. Order is an int
         * that reads 0 when absent.
         */
        public static class SignedPointListBean implements Serializable {

            private String ID;
            private String Latitude;
            private String Longitude;
            private String SignedPointName;
            private int Order;
            /**
             * Selection flag reached through isCheck and setCheck; it defaults to false and is not
             * tied to any other field.
             */
            private boolean isCheck;

            public String getID() {
                return ID;
            }

            public String getLatitude() {
                return Latitude;
            }

            public String getLongitude() {
                return Longitude;
            }

            public int getOrder() {
                return Order;
            }

            public String getSignedPointName() {
                return SignedPointName;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public void setOrder(int Order) {
                this.Order = Order;
            }

            public void setSignedPointName(String SignedPointName) {
                this.SignedPointName = SignedPointName;
            }
        }
    }
}

/*
 * Models a nested response for joining a project: the top level carries Result, Msg, State and
 * Err, Result holds a Total count and a list of Items, and each item describes one project,
 * including a ProjectRangeBean with two lists of ordered coordinate points. Every class is a
 * mutable bean whose accessors read or write one field with no checks. All nested classes are
 * static, so each level can be built on its own and attached through its parent's setter.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class JoinProjectResponse {

    /**
     * Fields use capitalized names while setter parameters are lowercase, which is why setters can
     * assign with a bare name such as Result = result; giving a parameter the same name as its
     * field would make that assignment write the parameter to itself.
     */
    private ResultBean Result;
    private String Msg;
    private String State;
    private String Err;

    public ResultBean getResult() {
        return Result;
    }

    public String getMsg() {
        return Msg;
    }

    public String getState() {
        return State;
    }

    public String getErr() {
        return Err;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setState(String state) {
        State = state;
    }

    public void setErr(String err) {
        Err = err;
    }

    /**
     * Total is kept separate from Items and nothing here ties it to Items.size(), so the two can
     * differ, e.g. Total set to 25 while Items holds 10 entries.
     */
    public static class ResultBean {

        private int Total;
        private List<ItemsBean> Items;

        public int getTotal() {
            return Total;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setTotal(int total) {
            Total = total;
        }

        public void setItems(List<ItemsBean> items) {
            Items = items;
        }

        /**
         * Each ItemsBean is one project entry; when not set, its int fields read 0, its booleans
         * false and its references null.
         */
        public static class ItemsBean {

            private ProjectRangeBean ProjectRange;
            private String CompanyID;
            private String PlatProjectCode;
            private String PlatProjectName;
            private String MarketSupplyBaseID;
            /**
             * Latitude and Longitude are typed Object, so any value type can be stored; a caller
             * must check the runtime type, such as String or a Number, before converting it to a
             * coordinate.
             */
            private Object Latitude;
            private Object Longitude;
            private String DutyRate;
            private int ProjectState;
            private boolean IsPlatBind;
            private String ProjectName;
            private int ProjectPayType;
            private String ProjectJid;
            private boolean IsAppSelected;
            /**
             * SignedRange is a plain int with no unit or bounds enforced by this class.
             */
            private int SignedRange;
            private String OrderNo;
            private int OnLineCount;
            private int OnGuardCount;

            public ProjectRangeBean getProjectRange() {
                return ProjectRange;
            }

            public String getCompanyID() {
                return CompanyID;
            }

            public String getPlatProjectCode() {
                return PlatProjectCode;
            }

            public String getPlatProjectName() {
                return PlatProjectName;
            }

            public String getMarketSupplyBaseID() {
                return MarketSupplyBaseID;
            }

            public Object getLatitude() {
                return Latitude;
            }

            public Object getLongitude() {
                return Longitude;
            }

            public String getDutyRate() {
                return DutyRate;
            }

            public int getProjectState() {
                return ProjectState;
            }

            /**
             * Because the getter is named isIsPlatBind, JavaBeans introspection derives the
             * property name isPlatBind from it, which matches the setter setIsPlatBind.
             */
            public boolean isIsPlatBind() {
                return IsPlatBind;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public int getProjectPayType() {
                return ProjectPayType;
            }

            public String getProjectJid() {
                return ProjectJid;
            }

            /**
             * Same naming pattern as isIsPlatBind: the property is isAppSelected, paired with
             * setIsAppSelected.
             */
            public boolean isIsAppSelected() {
                return IsAppSelected;
            }

            public int getSignedRange() {
                return SignedRange;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public int getOnLineCount() {
                return OnLineCount;
            }

            public int getOnGuardCount() {
                return OnGuardCount;
            }

            public void setProjectRange(ProjectRangeBean projectRange) {
                ProjectRange = projectRange;
            }

            public void setCompanyID(String companyID) {
                CompanyID = companyID;
            }

            public void setPlatProjectCode(String platProjectCode) {
                PlatProjectCode = platProjectCode;
            }

            public void setPlatProjectName(String platProjectName) {
                PlatProjectName = platProjectName;
            }

            public void setMarketSupplyBaseID(String marketSupplyBaseID) {
                MarketSupplyBaseID = marketSupplyBaseID;
            }

            public void setLatitude(Object latitude) {
                Latitude = latitude;
            }

            public void setLongitude(Object longitude) {
                Longitude = longitude;
            }

            public void setDutyRate(String dutyRate) {
                DutyRate = dutyRate;
            }

            public void setProjectState(int projectState) {
                ProjectState = projectState;
            }

            public void setIsPlatBind(boolean isPlatBind) {
                IsPlatBind = isPlatBind;
            }

            public void setProjectName(String projectName) {
                ProjectName = projectName;
            }

            public void setProjectPayType(int projectPayType) {
                ProjectPayType = projectPayType;
            }

            public void setProjectJid(String projectJid) {
                ProjectJid = projectJid;
            }

            public void setIsAppSelected(boolean isAppSelected) {
                IsAppSelected = isAppSelected;
            }

            public void setSignedRange(int signedRange) {
                SignedRange = signedRange;
            }

            public void setOrderNo(String orderNo) {
                OrderNo = orderNo;
            }

            public void setOnLineCount(int onLineCount) {
                OnLineCount = onLineCount;
            }

            public void setOnGuardCount(int onGuardCount) {
                OnGuardCount = onGuardCount;
            }

            /**
             * ProjectRangeBean groups two independent point lists; either may be null when unset,
             * and their lengths need not match.
             */
            public static class ProjectRangeBean {
                private List<SignedPointListBean> SignedPointList;
                private List<ElectricFenceListBean> ElectricFenceList;

                public List<SignedPointListBean> getSignedPointList() {
                    return SignedPointList;
                }

                public List<ElectricFenceListBean> getElectricFenceList() {
                    return ElectricFenceList;
                }

                public void setSignedPointList(List<SignedPointListBean> signedPointList) {
                    SignedPointList = signedPointList;
                }

                public void setElectricFenceList(List<ElectricFenceListBean> electricFenceList) {
                    ElectricFenceList = electricFenceList;
                }

                /**
                 * A signed point stores Latitude and Longitude as strings, unlike the Object-typed
                 * coordinates on ItemsBean, so they must be parsed, e.g. with Double.parseDouble,
                 * before arithmetic; a malformed or null string makes that parse throw.
                 */
                public static class SignedPointListBean {

                    private String Latitude;
                    private String Longitude;
                    /**
                     * Order is an explicit int position that this class does not use to sort the
                     * list, so a caller needing that order should sort on getOrder rather than
                     * rely on list position.
                     */
                    private int Order;

                    public String getLatitude() {
                        return Latitude;
                    }

                    public String getLongitude() {
                        return Longitude;
                    }

                    public int getOrder() {
                        return Order;
                    }

                    public void setLatitude(String latitude) {
                        Latitude = latitude;
                    }

                    public void setLongitude(String longitude) {
                        Longitude = longitude;
                    }

                    public void setOrder(int order) {
                        Order = order;
                    }
                }

                /**
                 * ElectricFenceListBean has the same three fields as SignedPointListBean but is a
                 * distinct type, so one cannot be passed where the other is expected, and a change
                 * to one class does not carry over to the other.
                 */
                public static class ElectricFenceListBean {

                    private String Latitude;
                    private String Longitude;
                    private int Order;

                    public String getLatitude() {
                        return Latitude;
                    }

                    public String getLongitude() {
                        return Longitude;
                    }

                    public int getOrder() {
                        return Order;
                    }

                    public void setLatitude(String latitude) {
                        Latitude = latitude;
                    }

                    public void setLongitude(String longitude) {
                        Longitude = longitude;
                    }

                    public void setOrder(int order) {
                        Order = order;
                    }
                }
            }
        }
    }
}

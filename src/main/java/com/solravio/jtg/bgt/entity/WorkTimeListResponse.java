/*
 * Models a time-slot list reply whose fields use capitalised names. State and Msg describe the
 * outcome, and Result holds a total plus a list of ItemsBean slots, each with begin and end times,
 * work hours, order and two flags. All members are plain accessors with no checks or conversion.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class WorkTimeListResponse {

    /**
     * The fields start with a capital letter while the accessors follow getMsg and setMsg.
     * Bean-property mapping therefore sees msg, result and state, while field-based mapping sees
     * Msg, Result and State.
     */
    private String Msg;
    private ResultBean Result;
    private String State;

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public String getState() {
        return State;
    }

    public void setMsg(String msg) {
        // The parameter and the field differ only in case, so the assignment needs no this
        // qualifier.
        Msg = msg;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setState(String state) {
        State = state;
    }

    public static class ResultBean {

        private int total;
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public int getTotal() {
            return total;
        }

        public void setItems(List<ItemsBean> items) {
            Items = items;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ItemsBean {

            private String BeginTime;
            private String EndTime;
            private String ID;
            private boolean IsDefault;
            private boolean IsLastDay;
            private int Order;
            /**
             * Stored independently of BeginTime and EndTime; nothing here checks that it matches
             * the span between them.
             */
            private double WorkHours;
            private String WorkTimeQuantumName;

            public String getBeginTime() {
                return BeginTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public String getID() {
                return ID;
            }

            public int getOrder() {
                return Order;
            }

            public double getWorkHours() {
                return WorkHours;
            }

            public String getWorkTimeQuantumName() {
                return WorkTimeQuantumName;
            }

            /**
             * The boolean field IsDefault gets the accessor isIsDefault, so its bean property name
             * is isDefault, and isIsLastDay likewise gives isLastDay.
             */
            public boolean isIsDefault() {
                return IsDefault;
            }

            public boolean isIsLastDay() {
                return IsLastDay;
            }

            public void setBeginTime(String beginTime) {
                BeginTime = beginTime;
            }

            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public void setID(String id) {
                ID = id;
            }

            public void setIsDefault(boolean isDefault) {
                IsDefault = isDefault;
            }

            public void setIsLastDay(boolean isLastDay) {
                IsLastDay = isLastDay;
            }

            public void setOrder(int order) {
                Order = order;
            }

            public void setWorkHours(double workHours) {
                WorkHours = workHours;
            }

            public void setWorkTimeQuantumName(String workTimeQuantumName) {
                WorkTimeQuantumName = workTimeQuantumName;
            }
        }
    }
}

/*
 * Holds a response of error, message and state strings around a list of work-group entries. Each
 * entry implements the Android-PickerView IPickerViewData interface, so a list of them can feed a
 * picker directly, with each row showing the group's name. Fields begin with capitals, which
 * shapes both the getter names and how the setters assign.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class WorkGroupResponse {

    private String Err;
    private String Msg;
    /**
     * State is a String, not a number, so success checks have to compare text.
     */
    private String State;
    /**
     * Null until setResult runs, and the list is stored by reference.
     */
    private List<ResultBean> Result;

    public String getErr() {
        return Err;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public String getState() {
        return State;
    }

    /**
     * The parameter is lower-case err while the field is Err, so the plain assignment already
     * reaches the field without this.
     */
    public void setErr(String err) {
        Err = err;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    public void setState(String state) {
        State = state;
    }

    /**
     * Static nested, so entries can be created without an outer response.
     */
    public static class ResultBean implements IPickerViewData {

        private String ContractorCorpName;
        private String GroupHeadmanName;
        private String ID;
        /**
         * Primitive, so it reads false when unset. Its getter is isIsLastDay because the field
         * name already starts with Is.
         */
        private boolean IsLastDay;
        private String Notes;
        private String ParticipatingCompanyID;
        private String WorkGroupName;
        /**
         * WorkGroupNumber and WorkHours are primitives and read 0 and 0.0 when unset, unlike the
         * String fields, which read null.
         */
        private int WorkGroupNumber;
        private double WorkHours;
        private String WorkTimeQuantum;
        private String WorkTimeQuantumID;

        public String getContractorCorpName() {
            return ContractorCorpName;
        }

        public String getGroupHeadmanName() {
            return GroupHeadmanName;
        }

        public String getID() {
            return ID;
        }

        public String getNotes() {
            return Notes;
        }

        public String getParticipatingCompanyID() {
            return ParticipatingCompanyID;
        }

        /**
         * Returns the same value as getWorkGroupName, so any change to the group name also changes
         * the picker text.
         */
        @Override
        public String getPickerViewText() {
            return WorkGroupName;
        }

        public String getWorkGroupName() {
            return WorkGroupName;
        }

        public int getWorkGroupNumber() {
            return WorkGroupNumber;
        }

        public double getWorkHours() {
            return WorkHours;
        }

        public String getWorkTimeQuantum() {
            return WorkTimeQuantum;
        }

        public String getWorkTimeQuantumID() {
            return WorkTimeQuantumID;
        }

        public boolean isIsLastDay() {
            return IsLastDay;
        }

        /**
         * Parameter and field share a name here, so this. is required; without it the parameter
         * would be assigned to itself and the field would stay unchanged.
         */
        public void setContractorCorpName(String ContractorCorpName) {
            this.ContractorCorpName = ContractorCorpName;
        }

        public void setGroupHeadmanName(String GroupHeadmanName) {
            this.GroupHeadmanName = GroupHeadmanName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsLastDay(boolean IsLastDay) {
            this.IsLastDay = IsLastDay;
        }

        public void setNotes(String Notes) {
            this.Notes = Notes;
        }

        public void setParticipatingCompanyID(String ParticipatingCompanyID) {
            this.ParticipatingCompanyID = ParticipatingCompanyID;
        }

        public void setWorkGroupName(String WorkGroupName) {
            this.WorkGroupName = WorkGroupName;
        }

        public void setWorkGroupNumber(int WorkGroupNumber) {
            this.WorkGroupNumber = WorkGroupNumber;
        }

        public void setWorkHours(double WorkHours) {
            this.WorkHours = WorkHours;
        }

        public void setWorkTimeQuantum(String WorkTimeQuantum) {
            this.WorkTimeQuantum = WorkTimeQuantum;
        }

        public void setWorkTimeQuantumID(String WorkTimeQuantumID) {
            this.WorkTimeQuantumID = WorkTimeQuantumID;
        }
    }
}

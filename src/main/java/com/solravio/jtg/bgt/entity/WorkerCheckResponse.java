/*
 * Holds one worker check reply as plain data: three status strings (Err, Msg, State) and a single
 * ResultBean with the worker record. ResultBean in turn points to three nested beans, each an ID,
 * Name and Code triple. No method computes anything: every getter returns its field and every
 * setter overwrites it. Unset object fields therefore read as null and unset ints as 0.
 */
package com.solravio.jtg.bgt.entity;

public class WorkerCheckResponse {

    /**
     * Err, Msg and State are all Strings, unlike the int code and boolean result of the list and
     * attendance replies, so they are read as text here.
     */
    private String Err;
    private String Msg;
    /**
     * Stays null until setResult is called, so callers check it before reading any worker field
     * through getResult.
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
        // The parameter is lowercase and the field is capitalized, so the plain assignment reaches
        // the field without needing this.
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
     * Carries the checked worker's record. The three nested beans are separate types even though
     * they share the same shape, so one cannot be assigned where another is expected.
     */
    public static class ResultBean {

        private String MigrantWorkerID;
        private String Name;
        private String PhotoPath;
        private WorkerTypeBean WorkerType;
        private PoliticalStatusBean PoliticalStatus;
        private EducationDegreeBean EducationDegree;
        /**
         * WorkerState and CertificationStatus are ints, so an unset value reads as 0 and cannot be
         * told apart from an explicit 0.
         */
        private int WorkerState;
        private int CertificationStatus;
        private String CompanyMGID;

        public String getMigrantWorkerID() {
            return MigrantWorkerID;
        }

        public String getName() {
            return Name;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public WorkerTypeBean getWorkerType() {
            return WorkerType;
        }

        public PoliticalStatusBean getPoliticalStatus() {
            return PoliticalStatus;
        }

        public EducationDegreeBean getEducationDegree() {
            return EducationDegree;
        }

        public int getWorkerState() {
            return WorkerState;
        }

        public int getCertificationStatus() {
            return CertificationStatus;
        }

        public String getCompanyMGID() {
            return CompanyMGID;
        }

        public void setMigrantWorkerID(String MigrantWorkerID) {
            // The parameter has the same name as the field, so this. is needed here; without it
            // the parameter would be assigned to itself and the field would stay unchanged.
            this.MigrantWorkerID = MigrantWorkerID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPhotoPath(String PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public void setWorkerType(WorkerTypeBean WorkerType) {
            this.WorkerType = WorkerType;
        }

        public void setPoliticalStatus(PoliticalStatusBean PoliticalStatus) {
            this.PoliticalStatus = PoliticalStatus;
        }

        public void setEducationDegree(EducationDegreeBean EducationDegree) {
            this.EducationDegree = EducationDegree;
        }

        public void setWorkerState(int WorkerState) {
            this.WorkerState = WorkerState;
        }

        public void setCertificationStatus(int CertificationStatus) {
            this.CertificationStatus = CertificationStatus;
        }

        public void setCompanyMGID(String CompanyMGID) {
            this.CompanyMGID = CompanyMGID;
        }
    }

    /**
     * Holds an ID, Name and Code triple, all Strings; PoliticalStatusBean and EducationDegreeBean
     * repeat this layout as distinct classes.
     */
    public static class WorkerTypeBean {

        private String ID;
        private String Name;
        private String Code;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }

    public static class PoliticalStatusBean {

        private String ID;
        private String Name;
        private String Code;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }

    public static class EducationDegreeBean {

        private String ID;
        private String Name;
        private String Code;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }
}

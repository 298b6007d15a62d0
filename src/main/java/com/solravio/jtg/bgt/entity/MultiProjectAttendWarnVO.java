/*
 * Holds one worker's attendance warning across several projects: who the worker is (name, ID card
 * number, phone, work type text) and a list of per-project detail rows. Each DetailBean row keeps
 * the first and last in/out times and the project name as plain strings, so no time parsing or
 * ordering happens here. The outer object owns the list reference that is set on it, and the
 * getter hands back that same reference.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class MultiProjectAttendWarnVO {
    private String idCardNumber;
    private String phone;
    /**
     * Stays null until setDetailVOList is called; callers iterating it should expect null as well
     * as an empty list.
     */
    private List<DetailBean> detailVOList;
    private String workTypeStr;
    private String workerName;

    public List<DetailBean> getDetailVOList() {
        return detailVOList;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setDetailVOList(List<DetailBean> detailVOList) {
        this.detailVOList = detailVOList;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    /**
     * A non-static inner class, so by the Java language rules creating one needs an enclosing
     * MultiProjectAttendWarnVO instance (outer.new DetailBean()).
     */
    public class DetailBean {
        /**
         * The four time fields are unparsed strings; comparing them as text is only meaningful if
         * every value shares one fixed format.
         */
        private String firstInTime;
        private String inTime;
        private String lastOutTime;
        private String outTime;
        private String projectName;

        public String getFirstInTime() {
            return firstInTime;
        }

        public String getInTime() {
            return inTime;
        }

        public String getLastOutTime() {
            return lastOutTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setFirstInTime(String firstInTime) {
            this.firstInTime = firstInTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setLastOutTime(String lastOutTime) {
            this.lastOutTime = lastOutTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}

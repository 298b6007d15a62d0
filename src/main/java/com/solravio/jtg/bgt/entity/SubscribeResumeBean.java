/*
 * Carries one recruitment posting's fields as a mutable bean: contact, job description, start and
 * end dates, headcount, required area and gender, salary range and a welfare list. Each getter
 * returns its field and each setter overwrites it, with no checks between fields. Callers that
 * need the start date before the end date, or the floor below the ceiling, must check that
 * themselves.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class SubscribeResumeBean {

    private String contactName;
    private String contactPhone;
    private int hasShowContact;
    private String jobDesc;
    private String onJobDateEnd;
    private String onJobDateStart;
    private String recruitJobs;
    private String recruitName;
    /**
     * Starts at -1 rather than the int default 0, so a fresh instance reports -1 from
     * getRecruitWorkerNumber until setRecruitWorkerNumber runs. An explicit 0 therefore stays
     * distinguishable from a value that was never set.
     */
    private int recruitWorkerNumber = -1;
    private String requireAddress;
    private String requireAreaCode;
    /**
     * Stored independently of requireAreaCode, and neither setter updates the other, so a caller
     * that changes one must set both to keep them matched.
     */
    private String requireAreaCodeStr;
    private int requireGender;
    /**
     * Both salary bounds are Strings, so nothing here parses or compares them, and any value is
     * stored exactly as given, including null or non-numeric text.
     */
    private String salaryCeiling;
    private String salaryFloor;
    private int salaryType;
    private List<String> welfares;

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public int getHasShowContact() {
        return hasShowContact;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public String getOnJobDateEnd() {
        return onJobDateEnd;
    }

    public String getOnJobDateStart() {
        return onJobDateStart;
    }

    public String getRecruitJobs() {
        return recruitJobs;
    }

    public String getRecruitName() {
        return recruitName;
    }

    public int getRecruitWorkerNumber() {
        return recruitWorkerNumber;
    }

    public String getRequireAddress() {
        return requireAddress;
    }

    public String getRequireAreaCode() {
        return requireAreaCode;
    }

    public String getRequireAreaCodeStr() {
        return requireAreaCodeStr;
    }

    public int getRequireGender() {
        return requireGender;
    }

    public String getSalaryCeiling() {
        return salaryCeiling;
    }

    public String getSalaryFloor() {
        return salaryFloor;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public List<String> getWelfares() {
        return welfares;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setHasShowContact(int hasShowContact) {
        this.hasShowContact = hasShowContact;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setOnJobDateEnd(String onJobDateEnd) {
        this.onJobDateEnd = onJobDateEnd;
    }

    public void setOnJobDateStart(String onJobDateStart) {
        this.onJobDateStart = onJobDateStart;
    }

    public void setRecruitJobs(String recruitJobs) {
        this.recruitJobs = recruitJobs;
    }

    public void setRecruitName(String recruitName) {
        this.recruitName = recruitName;
    }

    public void setRecruitWorkerNumber(int recruitWorkerNumber) {
        this.recruitWorkerNumber = recruitWorkerNumber;
    }

    public void setRequireAddress(String requireAddress) {
        this.requireAddress = requireAddress;
    }

    public void setRequireAreaCode(String requireAreaCode) {
        this.requireAreaCode = requireAreaCode;
    }

    public void setRequireAreaCodeStr(String requireAreaCodeStr) {
        this.requireAreaCodeStr = requireAreaCodeStr;
    }

    public void setRequireGender(int requireGender) {
        this.requireGender = requireGender;
    }

    public void setSalaryCeiling(String salaryCeiling) {
        this.salaryCeiling = salaryCeiling;
    }

    public void setSalaryFloor(String salaryFloor) {
        this.salaryFloor = salaryFloor;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list show up through
     * getWelfares. A null argument is stored as is.
     */
    public void setWelfares(List<String> welfares) {
        this.welfares = welfares;
    }
}

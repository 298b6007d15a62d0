/*
 * Carries the query for a worker-market page: an area code, a role, a list of job strings, and the
 * page number and size, each with a plain getter and setter. When not set, the ints default to 0
 * and the other fields to null.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class WorkerMarketSearchBean {
    private String resumeAreaCode;
    private String workerRole;
    /**
     * setWorkerJobList keeps the caller's list reference, so editing that list afterwards changes
     * this query.
     */
    private List<String> workerJobList;
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getResumeAreaCode() {
        return resumeAreaCode;
    }

    public List<String> getWorkerJobList() {
        return workerJobList;
    }

    public String getWorkerRole() {
        return workerRole;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResumeAreaCode(String resumeAreaCode) {
        this.resumeAreaCode = resumeAreaCode;
    }

    public void setWorkerJobList(List<String> workerJobList) {
        this.workerJobList = workerJobList;
    }

    public void setWorkerRole(String workerRole) {
        this.workerRole = workerRole;
    }
}

/*
 * Holds one task in a task list: id, type code, name, creator, start, end and creation dates as
 * strings, a status code and a write flag. It only stores values and performs no checks or
 * parsing.
 */
package com.solravio.jtg.bgt.entity;

public class QsafeTaskResponse {
    /**
     * createDate：创建时间
     */

    private String taskJid;
    /**
     * taskType and status are int codes defaulting to 0; no constants are defined for them here.
     */
    private int taskType;
    private String taskName;
    private String createName;
    /**
     * Dates stay as strings, so any ordering check between start and end is left to callers.
     */
    private String startDate;
    private String endDate;
    private String createDate;
    private int status;
    /**
     * False until set; read through isHasWrite.
     */
    private boolean hasWrite;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateName() {
        return createName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskJid() {
        return taskJid;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean isHasWrite() {
        return hasWrite;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHasWrite(boolean hasWrite) {
        this.hasWrite = hasWrite;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskJid(String taskJid) {
        this.taskJid = taskJid;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}

/*
 * Holds a short complaint record of seven fields, each read and written only through its own
 * getter and setter, with no checks or derived values.
 */
package com.solravio.jtg.bgt.entity;

public class RightsRecordResponse {
    /**
     * complainType : 4
     * createDate : 2019-05-23 00:00:00
     * handlerTime : 2019-05-23 11:02:30
     * jid : 52ba411c7db511e9a9c364933a408016
     */

    private int complainType;
    /**
     * complainType is a primitive int here, unlike the Integer in the list entry type. An unset
     * value therefore reads as 0 rather than null and cannot be told apart from a real 0.
     */
    private String createDate;
    /**
     * handlerMan, projectName and workerName are outside the sample above and stay null until set.
     */
    private String handlerMan;
    private String handlerTime;
    private String jid;
    private String projectName;
    private String workerName;

    public int getComplainType() {
        return complainType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHandlerMan() {
        return handlerMan;
    }

    public String getHandlerTime() {
        return handlerTime;
    }

    public String getJid() {
        return jid;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHandlerMan(String handlerMan) {
        this.handlerMan = handlerMan;
    }

    public void setHandlerTime(String handlerTime) {
        this.handlerTime = handlerTime;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}

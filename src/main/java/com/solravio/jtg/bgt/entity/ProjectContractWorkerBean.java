/*
 * Holds three ints, current, hasFileStates and size, plus projectJid, teamJid and workerName
 * strings, read and written through plain accessors with no validation.
 */
package com.solravio.jtg.bgt.entity;

public class ProjectContractWorkerBean {

    private int current;
    /**
     * An int code whose values are not defined here; any int is accepted, and an unset value reads
     * as 0, the same as an explicitly stored 0.
     */
    private int hasFileStates;
    private int size;
    private String projectJid;
    private String teamJid;
    private String workerName;

    public int getCurrent() {
        return current;
    }

    public int getHasFileStates() {
        return hasFileStates;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public int getSize() {
        return size;
    }

    public String getTeamJid() {
        return teamJid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHasFileStates(int hasFileStates) {
        this.hasFileStates = hasFileStates;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

}

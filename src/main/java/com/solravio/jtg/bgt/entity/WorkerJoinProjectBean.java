/*
 * Holds five Strings: the project, team and worker Jid values plus workerType and workerTypeStr.
 * Each accessor only reads or writes its own field.
 */
package com.solravio.jtg.bgt.entity;

public class WorkerJoinProjectBean {

    /**
     * Every field starts as null, so an unset Jid is null rather than an empty string.
     */
    private String projectJid;
    private String teamJid;
    private String workerJid;
    /**
     * workerType and workerTypeStr are stored separately; setting one leaves the other unchanged,
     * so callers keep them in step themselves.
     */
    private String workerType;
    private String workerTypeStr;

    public String getProjectJid() {
        return projectJid;
    }

    public String getTeamJid() {
        return teamJid;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public String getWorkerType() {
        return workerType;
    }

    public String getWorkerTypeStr() {
        return workerTypeStr;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    public void setWorkerTypeStr(String workerTypeStr) {
        this.workerTypeStr = workerTypeStr;
    }
}

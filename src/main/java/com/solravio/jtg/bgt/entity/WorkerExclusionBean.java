/*
 * Holds a plain record pairing a worker with a project and a padlockJid, plus a hasSetWorker flag;
 * the accessors only read and write these fields.
 */
package com.solravio.jtg.bgt.entity;

public class WorkerExclusionBean {

    /**
     * Defaults to false until setHasSetWorker is called, so an unset flag reads the same as an
     * explicit false.
     */
    private boolean hasSetWorker;
    private String padlockJid;
    private String projectJid;
    private String workerJid;

    public String getPadlockJid() {
        return padlockJid;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public boolean isHasSetWorker() {
        return hasSetWorker;
    }

    public void setHasSetWorker(boolean hasSetWorker) {
        this.hasSetWorker = hasSetWorker;
    }

    public void setPadlockJid(String padlockJid) {
        this.padlockJid = padlockJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }
}

/*
 * Combines notes, upload records, a project jid and a worker jid behind plain accessors.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class SettlePushBean {

    private String notes;
    private List<OssUploadBean> fileMappingList;
    private String projectJid;
    private String workerJid;


    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * The accessor pair is named fileList while the field is fileMappingList, so anything that
     * reads by property name sees fileList and anything that reads fields directly sees
     * fileMappingList.
     */
    public List<OssUploadBean> getFileList() {
        return fileMappingList;
    }

    public void setFileList(List<OssUploadBean> fileMappingList) {
        this.fileMappingList = fileMappingList;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }
}

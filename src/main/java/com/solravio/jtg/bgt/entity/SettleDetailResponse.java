/*
 * Pairs free-text notes with a list of upload records; both stay null until their setters run.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class SettleDetailResponse {

    private String notes;
    private List<OssUploadBean> fileList;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<OssUploadBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<OssUploadBean> fileList) {
        this.fileList = fileList;
    }

}

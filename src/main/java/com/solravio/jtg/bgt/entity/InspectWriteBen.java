package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class InspectWriteBen implements Serializable {

    private String content;
    private String inspectionPointJid;
    private int status;
    private List<InspectWriteBen.FileBean> fileList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInspectionPointJid() {
        return inspectionPointJid;
    }

    public void setInspectionPointJid(String inspectionPointJid) {
        this.inspectionPointJid = inspectionPointJid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<InspectWriteBen.FileBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<InspectWriteBen.FileBean> fileList) {
        this.fileList = fileList;
    }

    public static class FileBean implements Serializable {

        private String fileId;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }
}

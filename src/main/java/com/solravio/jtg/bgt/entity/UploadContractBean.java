package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class UploadContractBean implements Serializable {

    private List<OssUploadBean> fileList;
    private String projectJid;
    private String workerJid;
    private int type;

    public List<OssUploadBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<OssUploadBean> fileList) {
        this.fileList = fileList;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

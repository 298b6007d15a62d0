package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class OssFileBean implements Serializable {

    private String fileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}

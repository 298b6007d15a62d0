package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class PublishAnnouncementBean implements Serializable {

    private int type;
    private String endDate;
    private String projectJid;
    private List<OssUploadBean> files;
    private Long duration;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public List<OssUploadBean> getFiles() {
        return files;
    }

    public void setFiles(List<OssUploadBean> files) {
        this.files = files;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class DangerInvestigationListBean implements Serializable {

    private int current;
    private int size;
    private Integer dangerType;
    private Integer overdueStatus;
    private Integer record;
    private Integer questionType;
    private Integer status;
    private String startDate;
    private String endDate;
    private String spotCheckStartDate;
    private String spotCheckEndDate;
    private Integer spotCheckStatus;
    private String projectJid;
    private int type;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public Integer getDangerType() {
        return dangerType;
    }

    public void setDangerType(Integer dangerType) {
        this.dangerType = dangerType;
    }

    public Integer getOverdueStatus() {
        return overdueStatus;
    }

    public void setOverdueStatus(Integer overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public Integer getRecord() {
        return record;
    }

    public void setRecord(Integer record) {
        this.record = record;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSpotCheckStartDate() {
        return spotCheckStartDate;
    }

    public void setSpotCheckStartDate(String spotCheckStartDate) {
        this.spotCheckStartDate = spotCheckStartDate;
    }

    public String getSpotCheckEndDate() {
        return spotCheckEndDate;
    }

    public void setSpotCheckEndDate(String spotCheckEndDate) {
        this.spotCheckEndDate = spotCheckEndDate;
    }

    public Integer getSpotCheckStatus() {
        return spotCheckStatus;
    }

    public void setSpotCheckStatus(Integer spotCheckStatus) {
        this.spotCheckStatus = spotCheckStatus;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

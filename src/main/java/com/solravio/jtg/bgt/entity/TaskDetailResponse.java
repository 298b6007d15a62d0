/*
 * Holds one task's danger content and type, title, ids, scope, situation description,
 * rectification term and inspect date, together with attached files and two ProcessorBean lists,
 * as a mutable bean. Each getter returns its field directly and each setter overwrites it. The
 * only logic lies in the field initializers, which give practicable and questionType non-zero
 * starting values.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class TaskDetailResponse {

    /**
     * dangerCanEdit starts false, and its getter follows the boolean form isDangerCanEdit, so the
     * bean property is dangerCanEdit.
     */
    private boolean dangerCanEdit;
    private String dangerContent;
    private int dangerType;
    private String indexTitle;
    private String jid;
    /**
     * practicable starts at 2 and questionType at 3, instead of the int default 0, so a freshly
     * built instance already reports these values before any setter runs.
     */
    private int practicable = 2;
    private String projectJid;
    private int questionType = 3;
    private String rectificationInspectDate;
    private String rectificationTerm;
    private String scopeJid;
    private String scopeStr;
    /**
     * scopjid and scopeJid are two distinct fields, each with its own accessors. setScopeJid does
     * not touch scopjid, nor the reverse, so code must read the one that was actually populated.
     */
    private String scopjid;
    private String situationDescribe;
    /**
     * The file list reuses the nested FileListBean type of IssueNoticeBean, so any change to that
     * type changes what this list holds.
     */
    private List<IssueNoticeBean.FileListBean> fileList;
    /**
     * noticeList and rectificationUserDtoList share the ProcessorBean element type but are
     * separate lists. Their setters keep the caller's reference, so one list passed to both
     * setters would be shared between them.
     */
    private List<ProcessorBean> noticeList;
    private List<ProcessorBean> rectificationUserDtoList;

    public String getDangerContent() {
        return dangerContent;
    }

    public int getDangerType() {
        return dangerType;
    }

    public List<IssueNoticeBean.FileListBean> getFileList() {
        return fileList;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public String getJid() {
        return jid;
    }

    public List<ProcessorBean> getNoticeList() {
        return noticeList;
    }

    public int getPracticable() {
        return practicable;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getRectificationInspectDate() {
        return rectificationInspectDate;
    }

    public String getRectificationTerm() {
        return rectificationTerm;
    }

    public List<ProcessorBean> getRectificationUserDtoList() {
        return rectificationUserDtoList;
    }

    public String getScopeJid() {
        return scopeJid;
    }

    public String getScopeStr() {
        return scopeStr;
    }

    public String getScopjid() {
        return scopjid;
    }

    public String getSituationDescribe() {
        return situationDescribe;
    }

    public boolean isDangerCanEdit() {
        return dangerCanEdit;
    }

    public void setDangerCanEdit(boolean dangerCanEdit) {
        this.dangerCanEdit = dangerCanEdit;
    }

    public void setDangerContent(String dangerContent) {
        this.dangerContent = dangerContent;
    }

    public void setDangerType(int dangerType) {
        this.dangerType = dangerType;
    }

    public void setFileList(List<IssueNoticeBean.FileListBean> fileList) {
        this.fileList = fileList;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setNoticeList(List<ProcessorBean> noticeList) {
        this.noticeList = noticeList;
    }

    public void setPracticable(int practicable) {
        this.practicable = practicable;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setRectificationInspectDate(String rectificationInspectDate) {
        this.rectificationInspectDate = rectificationInspectDate;
    }

    public void setRectificationTerm(String rectificationTerm) {
        this.rectificationTerm = rectificationTerm;
    }

    public void setRectificationUserDtoList(List<ProcessorBean> rectificationUserDtoList) {
        this.rectificationUserDtoList = rectificationUserDtoList;
    }

    public void setScopeJid(String scopeJid) {
        this.scopeJid = scopeJid;
    }

    public void setScopeStr(String scopeStr) {
        this.scopeStr = scopeStr;
    }

    public void setScopjid(String scopjid) {
        this.scopjid = scopjid;
    }

    public void setSituationDescribe(String situationDescribe) {
        this.situationDescribe = situationDescribe;
    }
}

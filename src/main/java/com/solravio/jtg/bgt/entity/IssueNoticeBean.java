/*
 * Holds one issue notice as a mutable bean: plain string and int fields plus two lists, each
 * reached through a matching getter and setter that store or return the value as is, with no
 * checks. The nested FileListBean pairs a file id with a url. A notice keeps a list of those files
 * alongside a list of ProcessorBean entries.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class IssueNoticeBean {

    /**
     * Every reference field starts as null and every int as 0, since no constructor sets defaults,
     * so callers that read before setting must expect those values.
     */
    private String jid;
    /**
     * scopeJid and scopjid further down are two separate fields with their own accessors, so
     * setting one leaves the other unchanged.
     */
    private String scopeJid;
    private String rectificationTerm;
    private String rectificationCon;
    private String rectificationUserUid;
    private String rectificationUserName;
    private String questionStr;
    private String scopeStr;
    private String dangerStr;
    private String warningName;
    private String projectName;
    private String projectJid;
    private String dangerPosition;
    /**
     * questionType and dangerType are plain ints with no range check here, and an unset notice
     * reports 0 for both.
     */
    private int questionType;
    private int dangerType;
    private String scopjid;
    private String dangerContent;
    /**
     * Both lists are stored by reference: the setter keeps the caller's list and the getter hands
     * back that same object, so changes made through either side show up in the bean.
     */
    private List<ProcessorBean> rectificationUserDtoList;
    private List<FileListBean> fileList;

    /**
     * FileListBean is static, so it can be created without an enclosing notice, e.g. new
     * IssueNoticeBean.FileListBean(), and then added to the list passed to setFileList.
     */
    public static class FileListBean {

        private String fileId;
        private String url;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public String getJid() {
        return jid;
    }

    public String getScopeJid() {
        return scopeJid;
    }

    public String getRectificationTerm() {
        return rectificationTerm;
    }

    public String getRectificationCon() {
        return rectificationCon;
    }

    public String getRectificationUserUid() {
        return rectificationUserUid;
    }

    public String getRectificationUserName() {
        return rectificationUserName;
    }

    public String getQuestionStr() {
        return questionStr;
    }

    public String getScopeStr() {
        return scopeStr;
    }

    public String getDangerStr() {
        return dangerStr;
    }

    public String getWarningName() {
        return warningName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getDangerPosition() {
        return dangerPosition;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getDangerType() {
        return dangerType;
    }

    public String getScopjid() {
        return scopjid;
    }

    public String getDangerContent() {
        return dangerContent;
    }

    /**
     * This getter and getFileList return null rather than an empty list when nothing has been set,
     * so loops over either result need a null check first.
     */
    public List<ProcessorBean> getRectificationUserDtoList() {
        return rectificationUserDtoList;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setScopeJid(String scopeJid) {
        this.scopeJid = scopeJid;
    }

    public void setRectificationTerm(String rectificationTerm) {
        this.rectificationTerm = rectificationTerm;
    }

    public void setRectificationCon(String rectificationCon) {
        this.rectificationCon = rectificationCon;
    }

    public void setRectificationUserUid(String rectificationUserUid) {
        this.rectificationUserUid = rectificationUserUid;
    }

    public void setRectificationUserName(String rectificationUserName) {
        this.rectificationUserName = rectificationUserName;
    }

    public void setQuestionStr(String questionStr) {
        this.questionStr = questionStr;
    }

    public void setScopeStr(String scopeStr) {
        this.scopeStr = scopeStr;
    }

    public void setDangerStr(String dangerStr) {
        this.dangerStr = dangerStr;
    }

    public void setWarningName(String warningName) {
        this.warningName = warningName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setDangerPosition(String dangerPosition) {
        this.dangerPosition = dangerPosition;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setDangerType(int dangerType) {
        this.dangerType = dangerType;
    }

    public void setScopjid(String scopjid) {
        this.scopjid = scopjid;
    }

    public void setDangerContent(String dangerContent) {
        this.dangerContent = dangerContent;
    }

    public void setRectificationUserDtoList(List<ProcessorBean> rectificationUserDtoList) {
        this.rectificationUserDtoList = rectificationUserDtoList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }
}

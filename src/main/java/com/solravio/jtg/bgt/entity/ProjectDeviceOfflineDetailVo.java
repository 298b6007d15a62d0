/*
 * Holds one detail record: an id, project and contractor names, a warning count and type with its
 * text, two lists of PsProjectDeviceTypeVo and a list of NoteListBean contacts. The setters keep
 * the caller's lists and the getters return them with no copy, so edits through either side change
 * this object. Nothing derives warnCount from the lists or warnTypeStr from warnType.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class ProjectDeviceOfflineDetailVo {

    private String contractorCorpName;
    /**
     * deviceTypeVos and deviceTypes are two independent fields of the same list type; setting one
     * leaves the other null or as it was, so read the one that was filled.
     */
    private List<PsProjectDeviceTypeVo> deviceTypeVos;
    private List<PsProjectDeviceTypeVo> deviceTypes;
    private String id;
    /**
     * Null until set; check before iterating, since the getter returns the stored reference as is.
     */
    private List<NoteListBean> noteList;
    private String projectJid;
    private String projectName;
    /**
     * Stored as given, with no link to the size of any list here; unset reads as 0.
     */
    private int warnCount;
    /**
     * warnType and warnTypeStr are set separately, so the text is not looked up from the code and
     * the two can disagree.
     */
    private int warnType;
    private String warnTypeStr;

    public String getContractorCorpName() {
        return contractorCorpName;
    }

    public List<PsProjectDeviceTypeVo> getDeviceTypeVos() {
        return deviceTypeVos;
    }

    public List<PsProjectDeviceTypeVo> getDeviceTypes() {
        return deviceTypes;
    }

    public String getId() {
        return id;
    }

    public List<NoteListBean> getNoteList() {
        return noteList;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getWarnCount() {
        return warnCount;
    }

    public int getWarnType() {
        return warnType;
    }

    public String getWarnTypeStr() {
        return warnTypeStr;
    }

    public void setContractorCorpName(String contractorCorpName) {
        this.contractorCorpName = contractorCorpName;
    }

    public void setDeviceTypeVos(List<PsProjectDeviceTypeVo> deviceTypeVos) {
        this.deviceTypeVos = deviceTypeVos;
    }

    public void setDeviceTypes(List<PsProjectDeviceTypeVo> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoteList(List<NoteListBean> noteList) {
        this.noteList = noteList;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setWarnCount(int warnCount) {
        this.warnCount = warnCount;
    }

    public void setWarnType(int warnType) {
        this.warnType = warnType;
    }

    public void setWarnTypeStr(String warnTypeStr) {
        this.warnTypeStr = warnTypeStr;
    }

    /**
     * Static nested class, so instances need no enclosing ProjectDeviceOfflineDetailVo; each holds
     * one notifier name and phone.
     */
    public static class NoteListBean {
        private String notifier;
        private String notifierPhone;

        /**
         * Declaring this two-argument constructor removes the default no-argument one, so every
         * instance is built with both values, either of which may be null; the setters can change
         * them afterwards.
         */
        public NoteListBean(String notifier, String notifierPhone) {
            this.notifier = notifier;
            this.notifierPhone = notifierPhone;
        }

        public String getNotifier() {
            return notifier;
        }

        public String getNotifierPhone() {
            return notifierPhone;
        }

        public void setNotifier(String notifier) {
            this.notifier = notifier;
        }

        public void setNotifierPhone(String notifierPhone) {
            this.notifierPhone = notifierPhone;
        }
    }
}

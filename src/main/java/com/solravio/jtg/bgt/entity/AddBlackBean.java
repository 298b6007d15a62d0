/*
 * Groups a reason text, a user id and a list of uploaded-file entries.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AddBlackBean {

    private String reason;
    private String userJid;
    private List<OssUploadBean> files;

    public List<OssUploadBean> getFiles() {
        return files;
    }

    public String getReason() {
        return reason;
    }

    public String getUserJid() {
        return userJid;
    }

    /**
     * Stores the passed list itself, not a copy, so later edits to that list show up here.
     */
    public void setFiles(List<OssUploadBean> files) {
        this.files = files;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

}

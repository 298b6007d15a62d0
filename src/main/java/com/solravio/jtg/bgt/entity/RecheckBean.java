/*
 * Bundles text content, an id string, an int status and a list of file beans, with plain accessors
 * and no validation.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class RecheckBean {

    private String content;
    private String securityBillJid;
    /**
     * Defaults to 0 when never set, which a reader cannot tell apart from an explicit 0.
     */
    private int status;
    private List<OssFileBean> fileList;


    public String getContent() {
        return content;
    }

    public List<OssFileBean> getFileList() {
        return fileList;
    }

    public String getSecurityBillJid() {
        return securityBillJid;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getFileList; it stays null until set.
     */
    public void setFileList(List<OssFileBean> fileList) {
        this.fileList = fileList;
    }

    public void setSecurityBillJid(String securityBillJid) {
        this.securityBillJid = securityBillJid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}

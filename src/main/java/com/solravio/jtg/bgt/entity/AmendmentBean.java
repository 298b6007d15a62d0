/*
 * Carries an amendment: free text in content, a list of OssFileBean attachments and a
 * securityBillJid string, read and written only through plain getters and setters.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AmendmentBean {

    private String content;
    /**
     * The setter keeps the caller's list reference and the getter returns it, so changing that
     * list later also changes this bean.
     */
    private List<OssFileBean> fileList;
    private String securityBillJid;

    public String getContent() {
        return content;
    }

    public List<OssFileBean> getFileList() {
        return fileList;
    }

    public String getSecurityBillJid() {
        return securityBillJid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileList(List<OssFileBean> fileList) {
        this.fileList = fileList;
    }

    public void setSecurityBillJid(String securityBillJid) {
        this.securityBillJid = securityBillJid;
    }
}

/*
 * Groups a text content, a list of upload records, a security bill jid and an integer status
 * behind plain getters and setters, with no logic between them.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class SamplingResultBean {

    private String content;
    private List<OssUploadBean> fileList;
    private String securityBillJid;
    /**
     * status is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int status;

    public String getContent() {
        return content;
    }

    public List<OssUploadBean> getFileList() {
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

    public void setFileList(List<OssUploadBean> fileList) {
        this.fileList = fileList;
    }

    public void setSecurityBillJid(String securityBillJid) {
        this.securityBillJid = securityBillJid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Names one notice template: its own jid, the jid of a linked contract template, a display name
 * and an int type code.
 */
package com.solravio.jtg.bgt.entity;

public class NoticeTemplateResponse {

    private String contractTemplateJid;
    private String jid;
    private String templateName;
    /**
     * Primitive int, so it defaults to 0 when never set.
     */
    private int templateType;

    public String getContractTemplateJid() {
        return contractTemplateJid;
    }

    public String getJid() {
        return jid;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setContractTemplateJid(String contractTemplateJid) {
        this.contractTemplateJid = contractTemplateJid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}

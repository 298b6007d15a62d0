/*
 * Full notice record: title and content, the people and dates tied to its rectification, the
 * notice and project identifiers, and the same sign, status and template fields as
 * NoticeDetailResponse. Only accessors are defined, with no checks or conversion.
 */
package com.solravio.jtg.bgt.entity;

public class NoticeResponse {
    private String content;
    private String inspectName;
    /**
     * Nullable wrapper, like projectSign and template; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean inspectSign;
    /**
     * Identifies the notice itself, while projectJid points to the project it belongs to.
     */
    private String jid;
    private String linkMan;
    private String projectJid;
    private Boolean projectSign;
    /**
     * This inspection date and rectificationTerm stay raw strings; any date arithmetic or
     * comparison needs the caller to parse them.
     */
    private String rectificationInspectDate;
    private String rectificationName;
    private String rectificationTerm;
    /**
     * Primitive ints, so a missing status or type reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int status;
    private Boolean template;
    private String title;
    private int type;

    public String getContent() {
        return content;
    }

    public String getInspectName() {
        return inspectName;
    }

    public Boolean getInspectSign() {
        return inspectSign;
    }

    public String getJid() {
        return jid;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public Boolean getProjectSign() {
        return projectSign;
    }

    public String getRectificationInspectDate() {
        return rectificationInspectDate;
    }

    public String getRectificationName() {
        return rectificationName;
    }

    public String getRectificationTerm() {
        return rectificationTerm;
    }

    public int getStatus() {
        return status;
    }

    public Boolean getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInspectName(String inspectName) {
        this.inspectName = inspectName;
    }

    public void setInspectSign(Boolean inspectSign) {
        this.inspectSign = inspectSign;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setProjectSign(Boolean projectSign) {
        this.projectSign = projectSign;
    }

    public void setRectificationInspectDate(String rectificationInspectDate) {
        this.rectificationInspectDate = rectificationInspectDate;
    }

    public void setRectificationName(String rectificationName) {
        this.rectificationName = rectificationName;
    }

    public void setRectificationTerm(String rectificationTerm) {
        this.rectificationTerm = rectificationTerm;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplate(Boolean template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}

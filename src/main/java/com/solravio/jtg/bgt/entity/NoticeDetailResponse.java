/*
 * Carries the flag and status portion of a notice: three nullable Boolean flags and an int status.
 */
package com.solravio.jtg.bgt.entity;

public class NoticeDetailResponse {
    
    /**
     * Boolean wrappers stay null when unset, and unboxing null into a boolean throws
     * NullPointerException, so check for null before using them in conditions.
     */
    private Boolean inspectSign;
    private Boolean projectSign;
    /**
     * A primitive int, so an unset status reads as 0.
     */
    private int status;
    private Boolean template;

    public Boolean getInspectSign() {
        return inspectSign;
    }

    public Boolean getProjectSign() {
        return projectSign;
    }

    public int getStatus() {
        return status;
    }

    public Boolean getTemplate() {
        return template;
    }

    public void setInspectSign(Boolean inspectSign) {
        this.inspectSign = inspectSign;
    }

    public void setProjectSign(Boolean projectSign) {
        this.projectSign = projectSign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplate(Boolean template) {
        this.template = template;
    }
}

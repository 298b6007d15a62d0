/*
 * Carries a try-out request's corpName, projectJid, type, url and userName through plain getters
 * and setters.
 */
package com.solravio.jtg.bgt.entity;

public class ApplyTryOutBean {

    private String corpName;
    private String projectJid;
    /**
     * type is a primitive int with no named values here, so leaving it unset reads as 0.
     */
    private int type;
    private String url;
    private String userName;

    public String getCorpName() {
        return corpName;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

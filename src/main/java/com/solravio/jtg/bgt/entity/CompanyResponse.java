/*
 * Holds a company's name, id and invitation code as three unvalidated strings, each behind a plain
 * getter and setter; every field is null until its setter runs.
 */
package com.solravio.jtg.bgt.entity;

public class CompanyResponse {
    private String corpName;

    private String id;

    private String invitationCode;

    public String getCorpName() {
        return corpName;
    }

    public String getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}

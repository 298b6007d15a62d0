/*
 * Groups a project name and sid with a user uid and a company id.
 */
package com.solravio.jtg.bgt.entity;

public class AllotProjectBean {

    private String proName;
    private String proSid;
    private String userUid;
    /**
     * The only numeric field: companyId is a primitive int that defaults to 0, while the other
     * identifiers are strings that default to null.
     */
    private int companyId;

    public int getCompanyId() {
        return companyId;
    }

    public String getProName() {
        return proName;
    }

    public String getProSid() {
        return proSid;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProSid(String proSid) {
        this.proSid = proSid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
}

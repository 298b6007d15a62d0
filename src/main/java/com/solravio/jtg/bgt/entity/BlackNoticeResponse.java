/*
 * Holds a blacklist notice as three strings: creation date, reason and userNameXm. createDate is
 * text, so sorting notices by date requires parsing it first.
 */
package com.solravio.jtg.bgt.entity;

public class BlackNoticeResponse {

    private String createDate;
    private String reason;
    private String userNameXm;

    public String getCreateDate() {
        return createDate;
    }

    public String getReason() {
        return reason;
    }

    public String getUserNameXm() {
        return userNameXm;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserNameXm(String userNameXm) {
        this.userNameXm = userNameXm;
    }
}

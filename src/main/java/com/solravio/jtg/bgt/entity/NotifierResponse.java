/*
 * One person who can be notified (phone, post, name, user uid), plus a checked flag for selection.
 * Because it implements Serializable it can travel through Java serialization, for example between
 * screens.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class NotifierResponse implements Serializable {
    private String phone;
    private String post;
    private String userName;
    private String userUid;
    /**
     * Starts false on construction; isChecked and setChecked let a list mark which notifiers are
     * selected without changing the person fields.
     */
    private boolean checked;

    public String getPhone() {
        return phone;
    }

    public String getPost() {
        return post;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserUid() {
        return userUid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
}

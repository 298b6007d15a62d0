package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ProcessorBean implements Serializable {

    private String userUid;
    private String userName;
    private String userPhone;

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public ProcessorBean() {
    }

    public ProcessorBean(String userName, String userPhone, String userUid) {
        this.userName = userName;
        this.userPhone = userPhone;
        this.userUid = userUid;
    }
}

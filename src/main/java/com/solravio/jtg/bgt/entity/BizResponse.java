package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class BizResponse implements com.contrarywind.interfaces.IPickerViewData, Serializable {

    private String userUid;
    private String userName;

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

    public String getPickerViewText() {
        return userName;
    }
}

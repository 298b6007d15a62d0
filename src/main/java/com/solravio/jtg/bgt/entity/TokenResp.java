package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class TokenResp implements Serializable {

    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}

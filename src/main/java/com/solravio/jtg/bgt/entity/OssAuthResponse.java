package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class OssAuthResponse implements Serializable {

    private String key;
    private String secret;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}

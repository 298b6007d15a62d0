package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class UpdateCompanyInfoBean implements Serializable {

    private String corpName;
    private String name;
    private String post;

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }
}

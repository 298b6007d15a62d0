package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class AuthResponse implements Serializable {

    private String authType;
    private String name;
    private String nation;
    private String sex;
    private String identityCard;
    private String domicileAddress;
    private String identityExpirationDate;
    private String identityAuthority;
    private String realPhoto;
    private String identityBack;
    private String identityFront;
    private String identityValidType;
    private int authFailType;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getDomicileAddress() {
        return domicileAddress;
    }

    public void setDomicileAddress(String domicileAddress) {
        this.domicileAddress = domicileAddress;
    }

    public String getIdentityExpirationDate() {
        return identityExpirationDate;
    }

    public void setIdentityExpirationDate(String identityExpirationDate) {
        this.identityExpirationDate = identityExpirationDate;
    }

    public String getIdentityAuthority() {
        return identityAuthority;
    }

    public void setIdentityAuthority(String identityAuthority) {
        this.identityAuthority = identityAuthority;
    }

    public String getRealPhoto() {
        return realPhoto;
    }

    public void setRealPhoto(String realPhoto) {
        this.realPhoto = realPhoto;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public void setIdentityBack(String identityBack) {
        this.identityBack = identityBack;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public String getIdentityValidType() {
        return identityValidType;
    }

    public void setIdentityValidType(String identityValidType) {
        this.identityValidType = identityValidType;
    }

    public int getAuthFailType() {
        return authFailType;
    }

    public void setAuthFailType(int authFailType) {
        this.authFailType = authFailType;
    }
}

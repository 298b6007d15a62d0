package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class AuthenticateBean implements Serializable {

    private String identityCard;
    private String realPhoto;
    private String identityBack;
    private String identityFront;
    private String phone;
    private String sourceType;
    private String projectName;
    private String identityTypeId;
    private Object phone2;
    private String userUid;
    private String name;
    private String sex;
    private String nation;
    private String domicileAddress;
    private String identityValidType;
    private String identityExpirationDate;
    private String identityAuthority;

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIdentityTypeId() {
        return identityTypeId;
    }

    public void setIdentityTypeId(String identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public Object getPhone2() {
        return phone2;
    }

    public void setPhone2(Object phone2) {
        this.phone2 = phone2;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getDomicileAddress() {
        return domicileAddress;
    }

    public void setDomicileAddress(String domicileAddress) {
        this.domicileAddress = domicileAddress;
    }

    public String getIdentityValidType() {
        return identityValidType;
    }

    public void setIdentityValidType(String identityValidType) {
        this.identityValidType = identityValidType;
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
}

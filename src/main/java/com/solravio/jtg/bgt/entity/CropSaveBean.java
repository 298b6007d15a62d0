package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class CropSaveBean implements Serializable {

    private String corpType;
    private String cropName;
    private String cropEncode;
    private String areaCityPcData;
    private String address;
    private String regDate;
    private String applicant;
    private String applicantPost;

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getCropEncode() {
        return cropEncode;
    }

    public void setCropEncode(String cropEncode) {
        this.cropEncode = cropEncode;
    }

    public String getAreaCityPcData() {
        return areaCityPcData;
    }

    public void setAreaCityPcData(String areaCityPcData) {
        this.areaCityPcData = areaCityPcData;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getApplicantPost() {
        return applicantPost;
    }

    public void setApplicantPost(String applicantPost) {
        this.applicantPost = applicantPost;
    }
}

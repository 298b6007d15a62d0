/*
 * Extends IssueNoticeBean with location, hazard classification, a rectification inspection date, a
 * list of ProcessorBean recipients and an open flag. It only adds fields and plain accessors; none
 * of the parent's members are overridden or called here.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class QsafeIssueNoticeBean extends IssueNoticeBean {

    /**
     * False by default and changed only through setHasOpen.
     */
    private boolean hasOpen;

    private String address;
    private String addressDetail;
    /**
     * The numeric code and its text form are set separately, so nothing here keeps them in step.
     */
    private int dangerClassifyType;
    private String dangerClassifyTypeStr;
    /**
     * Coordinates default to 0.0, so an unset location reads as 0,0 rather than null; mapType is
     * stored beside them with no conversion.
     */
    private double lat;
    private double lng;
    private String mapType;
    /**
     * Kept as a string; no date parsing happens here.
     */
    private String rectificationInspectDate;
    /**
     * Kept by reference and null until set.
     */
    private List<ProcessorBean> noticeList;
    private String situationDescribe;
    private String type;

    public QsafeIssueNoticeBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public int getDangerClassifyType() {
        return dangerClassifyType;
    }

    public String getDangerClassifyTypeStr() {
        return dangerClassifyTypeStr;
    }

    public boolean isHasOpen() {
        return hasOpen;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMapType() {
        return mapType;
    }

    public List<ProcessorBean> getNoticeList() {
        return noticeList;
    }

    public String getRectificationInspectDate() {
        return rectificationInspectDate;
    }

    public String getSituationDescribe() {
        return situationDescribe;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setDangerClassifyType(int dangerClassifyType) {
        this.dangerClassifyType = dangerClassifyType;
    }

    public void setDangerClassifyTypeStr(String dangerClassifyTypeStr) {
        this.dangerClassifyTypeStr = dangerClassifyTypeStr;
    }

    public void setHasOpen(boolean hasOpen) {
        this.hasOpen = hasOpen;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public void setNoticeList(List<ProcessorBean> noticeList) {
        this.noticeList = noticeList;
    }


    public void setRectificationInspectDate(String rectificationInspectDate) {
        this.rectificationInspectDate = rectificationInspectDate;
    }

    public void setSituationDescribe(String situationDescribe) {
        this.situationDescribe = situationDescribe;
    }

    public void setType(String type) {
        this.type = type;
    }
}

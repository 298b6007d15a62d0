/*
 * Holds an attendance record with location, image and source details. Accessors exist for
 * attendSourceType, imgUrl, lat, lng, projectJid and type, and each simply stores or returns its
 * field.
 */
package com.solravio.jtg.bgt.entity;

public class AttendMachineBean {

    private String workerJid;
    private String projectJid;
    private String attendTime;
    private String attendType;
    /**
     * type is a boxed Integer, so it can be null, and unboxing it into an int without a check
     * throws NullPointerException.
     */
    private Integer type;
    /**
     * lng and lat are doubles that default to 0.0, so an unset position reads as 0.0, 0.0 rather
     * than as missing.
     */
    private double lng;
    private double lat;
    private String uid;
    private String channel;
    private String direction;
    /**
     * inDirection and outDirection are separate booleans, and nothing here keeps them exclusive.
     */
    private boolean inDirection;
    private boolean outDirection;
    private String teamUid;
    private String workerName;
    private String imgUrl;
    /**
     * attendSourceType is a primitive int, unlike type, so it reads 0 when unset.
     */
    private int attendSourceType;

    public int getAttendSourceType() {
        return attendSourceType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public Integer getType() {
        return type;
    }

    public void setAttendSourceType(int attendSourceType) {
        this.attendSourceType = attendSourceType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

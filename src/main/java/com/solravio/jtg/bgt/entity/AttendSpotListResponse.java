/*
 * Holds one attendance spot as a plain serializable bean. It carries the spot's ids, name, type,
 * coordinate type, a centre latitude and longitude, an int range and two flags, plus a list of
 * points held in the nested SpotElcRail class, each with coordinates and an order number. Every
 * member is a getter or setter over a field with no validation, so values stay exactly as a caller
 * or mapper set them. Java serialization of an instance also needs the list stored in
 * attendSpotElcRails to be a serializable implementation.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class AttendSpotListResponse implements Serializable {

    /**
     * Primitive int, so an unset range reads as 0 rather than null.
     */
    private int attendRange;
    /**
     * Null until set; the getter returns this same list reference, so changes made through it show
     * up in this object.
     */
    private List<SpotElcRail> attendSpotElcRails;
    private String jid;
    private double lat;
    private double lng;
    private String projectJid;
    private String spotCoordType;
    private String spotName;
    private String spotType;
    /**
     * The field keeps the is prefix, but the accessor pair isCheck()/setCheck() names the bean
     * property check under JavaBeans conventions; a mapper that works on fields sees isCheck
     * instead.
     */
    private boolean isCheck;
    private boolean enable;

    public int getAttendRange() {
        return attendRange;
    }

    public List<SpotElcRail> getAttendSpotElcRails() {
        return attendSpotElcRails;
    }

    public String getJid() {
        return jid;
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

    public String getSpotCoordType() {
        return spotCoordType;
    }

    public String getSpotName() {
        return spotName;
    }

    public String getSpotType() {
        return spotType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setAttendRange(int attendRange) {
        this.attendRange = attendRange;
    }

    public void setAttendSpotElcRails(List<SpotElcRail> attendSpotElcRails) {
        this.attendSpotElcRails = attendSpotElcRails;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setJid(String jid) {
        this.jid = jid;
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

    public void setSpotCoordType(String spotCoordType) {
        this.spotCoordType = spotCoordType;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    /**
     * One point of the spot's list: latitude, longitude, an order number and a projectJid. Nothing
     * here sorts by orderNumber, so any ordering of the list comes from whoever fills it.
     */
    public static class SpotElcRail implements Serializable {

        private double lat;
        private double lng;
        private int orderNumber;
        private String projectJid;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }
    }
}

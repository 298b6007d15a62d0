/*
 * Describes one clock-in location: its id, name, coordinates and coordinate type, the range
 * counted as inside, the owning project, and an optional list of SpotElcRail points. The type
 * field records whether a location id is present; setAttendSpotJid keeps it in step, while setJid,
 * setType and direct field writes do not. getRange and setRange reach the same attendRange field
 * as getAttendRange and setAttendRange, as getJid and getAttendSpotJid do for the id.
 */
package com.solravio.jtg.bgt.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 打卡地点信息
 */
public class AttendancePointBean {
    /**
     * Starts at 1, the value for "no id"; only setAttendSpotJid and setType change it afterwards.
     */
    private int type = 1;
    private String attendSpotJid; // 考勤地点id
    private double lng;// 	经度
    private double lat;// 	纬度
    private String spotName; // 	打卡点名称
    private int spotType;// 	关联位置类型
    private int attendRange; // 	考勤范围
    private String projectJid;// 	项目编号
    private String spotCoordType;//坐标类型
    /**
     * List of SpotElcRail points. Each point carries its own orderNumber, and nothing here sorts
     * the list by it.
     */
    private List<SpotElcRail> attendSpotElcRailDTOS;

    /**
     * Alias of getAttendRange: both read attendRange, and setRange and setAttendRange both write
     * it.
     */
    public int getRange() {
        return attendRange;
    }

    public void setRange(int attendRange) {
        this.attendRange = attendRange;
    }

    public int getAttendRange() {
        return attendRange;
    }

    public List<SpotElcRail> getAttendSpotElcRailDTOS() {
        return attendSpotElcRailDTOS;
    }

    public void setAttendRange(int attendRange) {
        this.attendRange = attendRange;
    }

    public void setAttendSpotElcRailDTOS(List<SpotElcRail> attendSpotElcRailDTOS) {
        this.attendSpotElcRailDTOS = attendSpotElcRailDTOS;
    }

    public String getAttendSpotJid() {
        return attendSpotJid;
    }

    public String getJid() {
        return attendSpotJid;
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

    public int getSpotType() {
        return spotType;
    }

    public int getType() {
        return type;
    }

    /**
     * Writes the same field as setAttendSpotJid but leaves type unchanged, so after setJid("A") on
     * a fresh bean, getType() still returns 1.
     */
    public void setJid(String attendSpotJid) {
        this.attendSpotJid = attendSpotJid;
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

    public void setSpotType(int spotType) {
        this.spotType = spotType;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 有考勤地点id时类型为2，否则为1
    public void setAttendSpotJid(String attendSpotJid) {
        this.attendSpotJid = attendSpotJid;
        // TextUtils.isEmpty is true for null and "", so both give type 1. A single space is not
        // empty and gives type 2.
        if (!TextUtils.isEmpty(attendSpotJid)) {
            setType(2);
        } else {
            setType(1);
        }
    }

    /**
     * Point with longitude, latitude and project id; orderNumber gives its position, and callers
     * must apply that ordering themselves.
     */
    public static class SpotElcRail {
        private double lng;// 	经度
        private double lat;// 	纬度
        private String projectJid;// 	项目编号
        private int orderNumber;//排序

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

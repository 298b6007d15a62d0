/*
 * Holds one alarm record as a flat set of string and int properties, each read and written through
 * its own getter and setter with no checks or conversion. Every time value, photo reference and
 * address is kept as text, so any parsing or formatting is left to whoever reads it.
 */
package com.solravio.jtg.bgt.entity;

public class AIAlarmResponse {
    private String alarmPhotoUrl;
    /**
     * Kept as a raw string, like createTime; nothing here checks its format or compares the two.
     */
    private String alarmTime;
    private String alarmTypeCode;
    private String attendancePhoto;
    private String createTime;
    private String deviceAddress;
    private String deviceKey;
    /**
     * Primitive int, so an unset device type reads as 0 rather than null, and callers cannot tell
     * it apart from an explicit 0.
     */
    private int deviceType;
    private String driverPhoto;
    /**
     * Also a primitive int that reads 0 before any set call.
     */
    private int onlineStatus;
    private String towerCraneName;

    /**
     * Returns null until setAlarmPhotoUrl has been called, as does every String getter in this
     * class.
     */
    public String getAlarmPhotoUrl() {
        return alarmPhotoUrl;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmTypeCode() {
        return alarmTypeCode;
    }

    public String getAttendancePhoto() {
        return attendancePhoto;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getTowerCraneName() {
        return towerCraneName;
    }

    public void setAlarmPhotoUrl(String alarmPhotoUrl) {
        this.alarmPhotoUrl = alarmPhotoUrl;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmTypeCode(String alarmTypeCode) {
        this.alarmTypeCode = alarmTypeCode;
    }

    public void setAttendancePhoto(String attendancePhoto) {
        this.attendancePhoto = attendancePhoto;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setTowerCraneName(String towerCraneName) {
        this.towerCraneName = towerCraneName;
    }
}

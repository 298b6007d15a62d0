/*
 * Holds one sign-in entry as seven Strings, among them a time, an address and a pair of
 * coordinates, each stored and returned as given.
 */
package com.solravio.jtg.bgt.entity;

public class WorkerSignedInfo {

    /**
     * headPath : 字符串
     * latitude : 字符串
     * longitude : 字符串
     * signedAddress : 字符串
     * signedTime : 字符串
     * workType : 字符串
     * workerName : 字符串
     */

    private String headPath;
    /**
     * latitude and longitude are Strings here, unlike the double lat and lng in
     * WorkerTrackResponse, so map or distance code must parse them. Double.parseDouble, for
     * example, throws NumberFormatException on non-numeric text and NullPointerException when the
     * field was never set.
     */
    private String latitude;
    private String longitude;
    private String signedAddress;
    private String signedTime;
    private String workType;
    private String workerName;

    public String getHeadPath() {
        return headPath;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSignedAddress() {
        return signedAddress;
    }

    public String getSignedTime() {
        return signedTime;
    }

    public String getWorkType() {
        return workType;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSignedAddress(String signedAddress) {
        this.signedAddress = signedAddress;
    }

    public void setSignedTime(String signedTime) {
        this.signedTime = signedTime;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}

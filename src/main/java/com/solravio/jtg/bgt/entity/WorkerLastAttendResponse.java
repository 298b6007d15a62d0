/*
 * Wraps a reply that lists attendance snapshots: an int code, a msg, a boolean result and a list
 * of DataBean entries. Each DataBean holds one worker's last attendance and last location data,
 * with coordinates and hour totals as doubles and times as raw Strings. Nothing is computed:
 * getters return fields as stored and setters overwrite them.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 上次考勤记录
 */
public class WorkerLastAttendResponse {

    /**
     * code and result are separate fields and nothing here keeps them consistent, so callers check
     * each one they rely on.
     */
    private int code;
    private String msg;
    private boolean result;
    /**
     * Null until setData is called; the class never substitutes an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only DataBean is Serializable. Its fields are all Strings and primitives, so an entry can be
     * serialized on its own. With no serialVersionUID declared, the JVM derives one from the class
     * shape, so adding or removing fields changes it.
     */
    public static class DataBean implements Serializable {

        private String workerJid;
        private String workerName;
        private String headImgUrl;
        /**
         * lat and lng are separate from lastLocusLat and lastLocusLng. Both pairs default to 0.0
         * when unset, which is also a valid coordinate.
         */
        private double lat;
        private double lng;
        private boolean hasOutAttend;
        private String attendTime;
        /**
         * stayHours, lossHours and outHours are independent doubles; no code here checks that they
         * add up or are non-negative.
         */
        private double stayHours;
        private double lossHours;
        private double outHours;
        /**
         * lastAttendType is a String while currentAttendType is an int, so the two are read and
         * compared with different types.
         */
        private String lastAttendType;
        /**
         * lastLocusInRail is stored as sent and is not recomputed from lastLocusLat and
         * lastLocusLng.
         */
        private boolean lastLocusInRail;
        private double lastLocusLng;
        private double lastLocusLat;
        /**
         * firstInTime, lastOutTime, attendTime and lastLocusTime are raw Strings with no parsing
         * or ordering check.
         */
        private String firstInTime;
        private String lastOutTime;
        /**
         * workerState is an int that reads 0 when unset.
         */
        private int workerState;
        private int currentAttendType;
        private boolean hasPresent;
        private String lastLocusAddress;
        private String lastLocusTime;

        public String getWorkerJid() {
            return workerJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public boolean isHasOutAttend() {
            return hasOutAttend;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public double getStayHours() {
            return stayHours;
        }

        public double getLossHours() {
            return lossHours;
        }

        public double getOutHours() {
            return outHours;
        }

        public String getLastAttendType() {
            return lastAttendType;
        }

        public boolean isLastLocusInRail() {
            return lastLocusInRail;
        }

        public double getLastLocusLng() {
            return lastLocusLng;
        }

        public double getLastLocusLat() {
            return lastLocusLat;
        }

        public String getFirstInTime() {
            return firstInTime;
        }

        public String getLastOutTime() {
            return lastOutTime;
        }

        public int getWorkerState() {
            return workerState;
        }

        public int getCurrentAttendType() {
            return currentAttendType;
        }

        public boolean isHasPresent() {
            return hasPresent;
        }

        public String getLastLocusAddress() {
            return lastLocusAddress;
        }

        public String getLastLocusTime() {
            return lastLocusTime;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setHasOutAttend(boolean hasOutAttend) {
            this.hasOutAttend = hasOutAttend;
        }

        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public void setStayHours(double stayHours) {
            this.stayHours = stayHours;
        }

        public void setLossHours(double lossHours) {
            this.lossHours = lossHours;
        }

        public void setOutHours(double outHours) {
            this.outHours = outHours;
        }

        public void setLastAttendType(String lastAttendType) {
            this.lastAttendType = lastAttendType;
        }

        public void setLastLocusInRail(boolean lastLocusInRail) {
            this.lastLocusInRail = lastLocusInRail;
        }

        public void setLastLocusLng(double lastLocusLng) {
            this.lastLocusLng = lastLocusLng;
        }

        public void setLastLocusLat(double lastLocusLat) {
            this.lastLocusLat = lastLocusLat;
        }

        public void setFirstInTime(String firstInTime) {
            this.firstInTime = firstInTime;
        }

        public void setLastOutTime(String lastOutTime) {
            this.lastOutTime = lastOutTime;
        }

        public void setWorkerState(int workerState) {
            this.workerState = workerState;
        }

        public void setCurrentAttendType(int currentAttendType) {
            this.currentAttendType = currentAttendType;
        }

        public void setHasPresent(boolean hasPresent) {
            this.hasPresent = hasPresent;
        }

        public void setLastLocusAddress(String lastLocusAddress) {
            this.lastLocusAddress = lastLocusAddress;
        }

        public void setLastLocusTime(String lastLocusTime) {
            this.lastLocusTime = lastLocusTime;
        }
    }
}

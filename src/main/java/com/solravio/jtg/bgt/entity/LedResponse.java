/*
 * Models a response carrying a list of LED devices: the top level holds the list with msg, code
 * and result, and the static DataBean describes one device by type, brand, mac, id, manufacturer
 * and line number.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class LedResponse {
    /**
     * data is null until setData is called, and the getter returns that same list, so an unset
     * field and an empty list look different to callers.
     */
    private List<DataBean> data;
    private Object msg;
    private int code;
    private boolean result;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {
        private String deviceType;
        private String brand;
        private String mac;
        private String deviceId;
        /**
         * manufacturer is typed Object while the other descriptive fields are strings, so reading
         * it needs a type check before use.
         */
        private Object manufacturer;
        /**
         * lineNumber is a plain int that reads 0 when never set.
         */
        private int lineNumber;

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public Object getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(Object manufacturer) {
            this.manufacturer = manufacturer;
        }

        public int getLineNumber() {
            return lineNumber;
        }

        public void setLineNumber(int lineNumber) {
            this.lineNumber = lineNumber;
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class TurnstileListResponse implements Serializable {
    public static class ResultBean implements Serializable {

        private boolean isEnabled;
        private int gateNo;
        private String macAddress;

        public boolean isIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public int getGateNo() {
            return gateNo;
        }

        public void setGateNo(int gateNo) {
            this.gateNo = gateNo;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class PsProjectDeviceTypeVo implements Serializable {

    private String deviceName;
    private boolean checked;
    private String deviceNum;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }
}

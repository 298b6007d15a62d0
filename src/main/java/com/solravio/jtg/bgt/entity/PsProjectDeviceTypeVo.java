package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class PsProjectDeviceTypeVo implements Serializable {

    private String deviceName;
    private boolean checked;
    private int deviceNum;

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

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }
}

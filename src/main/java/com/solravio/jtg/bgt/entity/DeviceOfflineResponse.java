/*
 * Records whether three devices are online and reports which of them are offline.
 */
package com.solravio.jtg.bgt.entity;

public class DeviceOfflineResponse  {
    private boolean sxtOnline, nvrOnline, kqjOnline;

    public boolean isAllOnline() {
        return sxtOnline && nvrOnline && kqjOnline;
    }

    public boolean isKqjOnline() {
        return kqjOnline;
    }

    public boolean isNvrOnline() {
        return nvrOnline;
    }

    public boolean isSxtOnline() {
        return sxtOnline;
    }

    public void setKqjOnline(boolean kqjOnline) {
        this.kqjOnline = kqjOnline;
    }

    public void setNvrOnline(boolean nvrOnline) {
        this.nvrOnline = nvrOnline;
    }

    public void setSxtOnline(boolean sxtOnline) {
        this.sxtOnline = sxtOnline;
    }

    /**
     * Joins the offline device names in the fixed order NVR, snapshot camera, face attendance
     * machine, putting 、 only between items. With nvrOnline and kqjOnline false it returns
     * "NVR、人脸考勤机". If all three are online it returns an empty string.
     */
    public String getDesc(){
        StringBuilder sb = new StringBuilder();
        if(!nvrOnline) {
            sb.append("NVR");
        }
        if(!sxtOnline) {
            if(sb.length() > 0)
                sb.append("、");
            sb.append("抓拍摄像头");
        }
        if(!kqjOnline) {
            if(sb.length() > 0)
                sb.append("、");
            sb.append("人脸考勤机");
        }
        return sb.toString();
    }
}

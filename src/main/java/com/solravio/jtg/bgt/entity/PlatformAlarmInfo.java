/*
 * Alarm count for one platform, with the platform's jid and name; Serializable so it can be passed
 * through Java serialization. The count is an int and reads 0 when unset.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class PlatformAlarmInfo implements Serializable {
    private int number;
    private String platformJid;
    private String platformName;

    public int getNumber() {
        return number;
    }

    public String getPlatformJid() {
        return platformJid;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPlatformJid(String platformJid) {
        this.platformJid = platformJid;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}

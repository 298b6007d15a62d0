/*
 * One platform entry with its own jid, the platform jid and name, and a hasWarn flag.
 */
package com.solravio.jtg.bgt.entity;

public class PlatformResponse {
    private String jid;
    private String platformJid;
    private String platformName;
    /**
     * A primitive boolean, so it reads false unless setHasWarn(true) is called; a list can use it
     * to mark platforms that have warnings.
     */
    private boolean hasWarn;

    public String getJid() {
        return jid;
    }

    public String getPlatformJid() {
        return platformJid;
    }

    public String getPlatformName() {
        return platformName;
    }

    public boolean isHasWarn() {
        return hasWarn;
    }

    public void setHasWarn(boolean hasWarn) {
        this.hasWarn = hasWarn;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPlatformJid(String platformJid) {
        this.platformJid = platformJid;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}

/*
 * Keeps one lazily created process-wide instance holding an upper-cased random UUID string.
 * getGuid creates it on first use and returns the same value until resetGuid clears it.
 */
package com.renletro.reader;

import java.util.Locale;
import java.util.UUID;

/**
 * GUID管理
 */

public class GuidManager {
    private static GuidManager mInstance = null;
    private String guid;

    private GuidManager() {}

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static GuidManager getInstance() {
        if (mInstance == null) mInstance = new GuidManager();
        return mInstance;
    }

    public void resetGuid() {
        guid = null;
    }

    /**
     * 获取GUID
     *
     * @return GUID
     */
    public String getGuid(){
        if (guid==null){
            guid = this.generateGuid();
        }
        System.out.println("GUID:" + guid);
        return guid;
    }

    public String generateGuid(){
        // The value is stored as well as returned, so a direct call replaces what later getGuid
        // calls return.
        return guid = UUID.randomUUID().toString().toUpperCase(Locale.getDefault());
    }
}

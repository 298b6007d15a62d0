/*
 * Two license states stored as string codes, "2" for licensed and "1" for unlicensed, read through
 * getType. There is no lookup back from a code.
 */
package com.solravio.calendar.constant;

public enum LicenseStatus {
    LICENSE("2"),   //有证
    UNLICENSED("1");   //无证

    private String type;

    LicenseStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

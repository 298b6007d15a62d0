/*
 * Enum of two install states, each with a string code and a description. Lookups run in both
 * directions and fall back to NEED_INSTALL when nothing matches.
 */
package com.solravio.calendar.constant;

/**
 * 安装状态
 */
public enum InstallStatus {
    NEED_INSTALL("1", "需要安装"),
    NO_NEED_INSTALL("0", "不需要安装");

    private final String value;
    private final String desc;

    InstallStatus(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static String getDescByValue(String value) {
        for (InstallStatus status : InstallStatus.values()) {
            // A null value never equals a code, so null falls through to the NEED_INSTALL
            // fallback, as does an unknown code such as "2".
            if (status.getValue().equals(value)) {
                return status.getDesc();
            }
        }
        return NEED_INSTALL.getDesc();
    }

    public static String getValueByDesc(String desc) {
        for (InstallStatus status : InstallStatus.values()) {
            if (status.getDesc().equals(desc)) {
                return status.getValue();
            }
        }
        return NEED_INSTALL.getValue();
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}

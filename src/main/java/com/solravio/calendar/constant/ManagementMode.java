/*
 * Management modes keyed by the int types 0 to 3, plus NONE (-1).
 */
package com.solravio.calendar.constant;

@SuppressWarnings("ALL")
public enum ManagementMode {


    LABOR_MANAGEMENT(0),  //工资管理
    SAFETY_MANAGEMENT(1), //安全管理
    QUALITY_CONTROL(2), //质量管理
    QUALITY_SAFETY_MANAGEMENT(3), //质量安全管理

    NONE(-1);

    ManagementMode(int type) {
        mType = type;
    }

    private int mType;


    /**
     * An unmatched type falls back to SAFETY_MANAGEMENT, not NONE. For example, 7 gives
     * SAFETY_MANAGEMENT, and NONE is returned only for -1.
     */
    public static ManagementMode getState(int type) {

        for (ManagementMode mode : ManagementMode.values()) {
            if (mode.getType() == type) {
                return mode;
            }
        }
        return SAFETY_MANAGEMENT;
    }


    public int getType() {
        return mType;
    }
}

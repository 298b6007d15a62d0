/*
 * Worker roles with the int types 0 to 3 and Chinese labels. There is no lookup from a type back
 * to a role.
 */
package com.solravio.calendar.constant;

public enum  WorkerRole {
    NORMAL_WORKER(0,"普通工人"),
            GROUP_LEADER(1,"班组长"),
            LABOUR(2,"包工头"),
            MANAGER(3,"经理");

    /**
     * Callers read the code through getType and the label through getValue, and neither can be
     * changed after construction.
     */
    private int mType;
    private String mValue;
    WorkerRole(int type,String value){
        mType = type;
        mValue= value;
    }

    public int getType() {
        return mType;
    }


    public String getValue() {
        return mValue;
    }
}

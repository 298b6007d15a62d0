/*
 * Rectification timeliness, either normal (1) or overdue (2), with a Chinese label stored as the
 * key.
 */
package com.solravio.calendar.constant;

public enum ScheduleRectification {
    ON_SCHEDULE("正常整改", 1),
    OUT_SCHEDULE("超期整改", 2);

    private String key;

    private int type;

    ScheduleRectification(String key, int type){
        this.key = key;
        this.type = type;
    }

    /**
     * An unmatched type falls back to ON_SCHEDULE, so 0 gives ON_SCHEDULE.
     */
    public static ScheduleRectification getState(int type){

        for(ScheduleRectification status: ScheduleRectification.values()){
            if(status.getType() == type){
                return status;
            }
        }
        return ON_SCHEDULE;
    }


    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }
}

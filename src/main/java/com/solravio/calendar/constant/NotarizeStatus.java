/*
 * Confirmation stages ordered by the int types 0 to 3, each with a Chinese label held as its key.
 * TOTAL (0) stands for "all".
 */
package com.solravio.calendar.constant;

public enum NotarizeStatus {

    TOTAL("全部", 0),
    PROJECT_NOTARIZE("待项目部确认", 1),
    EXAMINER_NOTARIZE("待检查人确认", 2),
    ALREADY_NOTARIZE("已全部确认", 3);

    private String key;

    private int type;

    NotarizeStatus(String key, int type){
        this.key = key;
        this.type = type;
    }

    /**
     * An unknown type falls back to TOTAL, so 4 gives TOTAL.
     */
    public static NotarizeStatus getState(int type){

        for(NotarizeStatus status: NotarizeStatus.values()){
            if(status.getType() == type){
                return status;
            }
        }
        return TOTAL;
    }


    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }


}

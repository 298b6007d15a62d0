/*
 * Response states keyed by the int types 0, 5 and 10, with a lookup from the int back to the
 * constant.
 */
package com.solravio.calendar.constant;

public enum ResponseStatus {
    WAIT(0),//"等待回应"
    AGREE(5),//"同意"
    DISAGREE(10);//"不同意"

    int type;
    ResponseStatus(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Maps an int type to its status. Unmatched values such as 1 give WAIT, not null.
     */
    public static ResponseStatus getAttendWayEnum(int type){
        for(ResponseStatus status:ResponseStatus.values()){
            if(type==status.type){
                return status;
            }
        }
        return  WAIT;
    }

}

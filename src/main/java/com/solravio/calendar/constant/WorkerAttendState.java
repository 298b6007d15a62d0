/*
 * Attendance states of a worker keyed by the int values 0 to 3, with UNDEFINED (-1) as the
 * fallback.
 */
package com.solravio.calendar.constant;

public enum  WorkerAttendState {
    NORMAL(0),//正常
    OUT_OF_FENCE(1),//越界
    MISS(2),//缺卡
    SIGN_OUT(3),//签出
    UNDEFINED(-1);
    int  mState;
    WorkerAttendState( int state){
        mState = state;
    }

    /**
     * Scans values(), and an unmatched state such as 4 gives UNDEFINED, not null.
     */
    public static WorkerAttendState getWorkerAttendState(int state){
        for(WorkerAttendState attendState:WorkerAttendState.values()){
            if(attendState.mState == state){
                return attendState;
            }
        }
        return UNDEFINED;
    }
}

/*
 * Maps the integer attendance-way codes 0 to 4 to constants, with UNDEFINED (-1) as the catch-all
 * for anything else.
 */
package com.solravio.calendar.constant;

public enum AttendWay {
    SINGLE_BY_APP(0),//app单笔
    MACHINE_BY_APP(1),//app考勤机模式
    GROUP_BY_APP(2),//班组长app考勤
    MACHINE(3),//考勤机
    LEGWORK(4),//外勤
    UNDEFINED(-1);

    int mWay;
    AttendWay( int way){
        mWay = way;
    }

    /**
     * Scans values() in order; a code with no match, such as 7, returns UNDEFINED rather than
     * null.
     */
    public static AttendWay getAttendWayEnum(int way){
        for(AttendWay attendWay: AttendWay.values()){
            if(way==attendWay.mWay){
                return attendWay;

            }
        }
        return  UNDEFINED;
    }

}

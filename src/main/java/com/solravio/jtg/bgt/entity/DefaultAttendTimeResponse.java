/*
 * The nested DataBean, used as BaseResponse's type argument, holds one attendance time setting. It
 * has a name, an owning objectJid and objectType, in and out times, and two int flags. It only
 * stores values, so the times are never parsed or checked against each other.
 */
package com.solravio.jtg.bgt.entity;

public class DefaultAttendTimeResponse extends BaseResponse<DefaultAttendTimeResponse.DataBean> {


    /**
     * data : {"attendName":"审阅","objectJid":"61f16ab3edb883558468a048","inTime":"08:00:00","objectType":"1","hasNextDay":0,"jid":"61fc19c180b834383e2c5a09","hasDefault":1,"outTime":"12:00:00"}
     * code : 0
     * msg : 成功
     */
    public static class DataBean {
        /**
         * attendName : 审阅
         * objectJid : 61f16ab3edb883558468a048
         * inTime : 08:00:00
         * objectType : 1
         * hasNextDay : 0
         * jid : 61fc19c180b834383e2c5a09
         * hasDefault : 1
         * outTime : 12:00:00
         */
        private String attendName;
        private String objectJid;
        /**
         * inTime and outTime are Strings, so "08:00:00" is kept as text. Ordering or duration
         * checks need parsing outside this class.
         */
        private String inTime;
        private String objectType;
        /**
         * An int flag kept as received. Nothing here limits it to 0 or 1 or changes how outTime is
         * read.
         */
        private int hasNextDay;
        private String jid;
        /**
         * Also an int, not a boolean, so callers test its value (for example == 1) instead of
         * using it as a condition.
         */
        private int hasDefault;
        private String outTime;

        public String getAttendName() {
            return attendName;
        }

        public void setAttendName(String attendName) {
            this.attendName = attendName;
        }

        public String getObjectJid() {
            return objectJid;
        }

        public void setObjectJid(String objectJid) {
            this.objectJid = objectJid;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public int getHasNextDay() {
            return hasNextDay;
        }

        public void setHasNextDay(int hasNextDay) {
            this.hasNextDay = hasNextDay;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public int getHasDefault() {
            return hasDefault;
        }

        public void setHasDefault(int hasDefault) {
            this.hasDefault = hasDefault;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }
    }
}

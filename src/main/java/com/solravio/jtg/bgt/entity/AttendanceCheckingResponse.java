/*
 * Wraps the reply to an attendance check: a numeric code, a boolean result, a message, and a
 * nested DataBean with the time and worker details. Nothing in the class links the outer fields to
 * the nested bean, and data stays null if it is never set, so readers of data must handle null.
 */
package com.solravio.jtg.bgt.entity;

public class AttendanceCheckingResponse {

    /**
     * code and result are separate fields with no link between them here; each is set on its own.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Details of one check: the time kept as a string, a direction, a message, the worker's id,
     * name and work type text, and a head image URL.
     */
    public static class DataBean {

        private String attendTime;
        /**
         * Typed as Object, so it can hold a value of any type; callers must check its type before
         * casting.
         */
        private Object direction;
        private String headImgUrl;
        private String message;
        private String workTypeStr;
        private String workerJid;
        private String workerName;

        public String getAttendTime() {
            return attendTime;
        }

        public Object getDirection() {
            return direction;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getMessage() {
            return message;
        }

        public String getWorkTypeStr() {
            return workTypeStr;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public void setDirection(Object direction) {
            this.direction = direction;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setWorkTypeStr(String workTypeStr) {
            this.workTypeStr = workTypeStr;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }
}

/*
 * Response model with an int code, a msg string, a boolean result and a list of DataBean entries.
 * Each entry holds one time string with its direction, image URL, uid, source type and an isLast
 * flag. Every member is a plain accessor, so nothing is derived or checked here.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class CheckInRecordingResponse {
    /**
     * code reads 0 and result reads false when never set, the same as explicit values.
     */
    private int code;
    private String msg;
    private boolean result;
    /**
     * data stays null until set and is returned by reference, so edits to the returned list change
     * this response.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Static nested class, so entries can be created without an enclosing response.
     */
    public static class DataBean {
        /**
         * The accessors for isLast are isLast and setLast, so the bean property is named last. It
         * defaults to false.
         */
        private boolean isLast;
        /**
         * attendSourceType is an int that reads 0 when absent. attendSourceTypeStr is a separate
         * string, and nothing here keeps the two consistent.
         */
        private int attendSourceType;
        private String attendSourceTypeStr;
        /**
         * attendTime is kept as a raw string with no parsing or format check.
         */
        private String attendTime;
        private String uid;
        private String direction;
        private String imgUrl;

        public int getAttendSourceType() {
            return attendSourceType;
        }

        public String getAttendSourceTypeStr() {
            return attendSourceTypeStr;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public String getDirection() {
            return direction;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUid() {
            return uid;
        }

        public boolean isLast() {
            return isLast;
        }

        public void setAttendSourceType(int attendSourceType) {
            this.attendSourceType = attendSourceType;
        }

        public void setAttendSourceTypeStr(String attendSourceTypeStr) {
            this.attendSourceTypeStr = attendSourceTypeStr;
        }

        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}

/*
 * Holds a code, a message and a list of per-date rows as plain mutable data, without extending
 * BaseResponse as the sibling response types here do. Each DataBean row pairs projectJid and
 * teamJid with attendNumber and noAttendNumber for one attendDate. No method sums these counts or
 * checks that they fit together.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class ThreeSectionDate {

    private int code;
    private String msg;
    /**
     * data stays null until setData is called, and getData hands back that same list object.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String projectJid;
        private String teamJid;
        /**
         * Both counts are ints that default to 0 and are stored separately, with no total kept;
         * for example, 8 and 2 make 10 only if a caller adds them.
         */
        private int attendNumber;
        private int noAttendNumber;
        /**
         * attendDate is a string with no parsing, so its format is whatever the setter received.
         */
        private String attendDate;

        public String getProjectJid() {
            return projectJid;
        }

        public String getTeamJid() {
            return teamJid;
        }

        public int getAttendNumber() {
            return attendNumber;
        }

        public int getNoAttendNumber() {
            return noAttendNumber;
        }

        public String getAttendDate() {
            return attendDate;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setTeamJid(String teamJid) {
            this.teamJid = teamJid;
        }

        public void setAttendNumber(int attendNumber) {
            this.attendNumber = attendNumber;
        }

        public void setNoAttendNumber(int noAttendNumber) {
            this.noAttendNumber = noAttendNumber;
        }

        public void setAttendDate(String attendDate) {
            this.attendDate = attendDate;
        }
    }
}

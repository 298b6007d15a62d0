package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class AttendanceWorkerNumberResponse extends BaseResponse<AttendanceWorkerNumberResponse.DataBean> {
    public static class DataBean implements Serializable {

        private String attendNumber;
        private String noAttendNumber;
        private String attendInNumber;
        private String noAttendInNumber;

        public String getAttendNumber() {
            return attendNumber;
        }

        public void setAttendNumber(String attendNumber) {
            this.attendNumber = attendNumber;
        }

        public String getNoAttendNumber() {
            return noAttendNumber;
        }

        public void setNoAttendNumber(String noAttendNumber) {
            this.noAttendNumber = noAttendNumber;
        }

        public String getAttendInNumber() {
            return attendInNumber;
        }

        public void setAttendInNumber(String attendInNumber) {
            this.attendInNumber = attendInNumber;
        }

        public String getNoAttendInNumber() {
            return noAttendInNumber;
        }

        public void setNoAttendInNumber(String noAttendInNumber) {
            this.noAttendInNumber = noAttendInNumber;
        }
    }
}

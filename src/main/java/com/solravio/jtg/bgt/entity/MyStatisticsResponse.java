/*
 * Typed response for a statistics call: it binds BaseResponse's type parameter to the nested
 * DataBean, which carries three counts.
 */
package com.solravio.jtg.bgt.entity;

public class MyStatisticsResponse extends BaseResponse<MyStatisticsResponse.DataBean> {
    /**
     * The counts are kept as strings, so a caller needing numbers must parse them and handle null
     * or non-numeric text itself.
     */
    public static class DataBean {
        private String attendNum;
        private String projectNum;
        private String workerNum;


        public String getAttendNum() {
            return attendNum;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public String getWorkerNum() {
            return workerNum;
        }

        public void setAttendNum(String attendNum) {
            this.attendNum = attendNum;
        }

        public void setProjectNum(String projectNum) {
            this.projectNum = projectNum;
        }

        public void setWorkerNum(String workerNum) {
            this.workerNum = workerNum;
        }
    }
}

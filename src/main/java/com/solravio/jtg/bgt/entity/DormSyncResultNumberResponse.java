/*
 * Holds three sync counters, failed, handing and success, bound as BaseResponse's payload. They
 * are plain ints, so a missing count reads 0 and nothing checks that they add up to any total.
 */
package com.solravio.jtg.bgt.entity;

public class DormSyncResultNumberResponse extends BaseResponse<DormSyncResultNumberResponse.DataBean> {

    public static class DataBean {

        private int failed;
        private int handing;
        private int success;

        public int getFailed() {
            return failed;
        }

        public int getHanding() {
            return handing;
        }

        public int getSuccess() {
            return success;
        }

        public void setFailed(int failed) {
            this.failed = failed;
        }

        public void setHanding(int handing) {
            this.handing = handing;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}

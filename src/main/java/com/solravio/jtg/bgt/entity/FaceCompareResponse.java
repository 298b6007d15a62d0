package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class FaceCompareResponse extends BaseResponse<FaceCompareResponse.DataBean> {
    public static class DataBean implements Serializable {

        private String failmsg;
        private boolean success;

        public String getFailmsg() {
            return failmsg;
        }

        public void setFailmsg(String failmsg) {
            this.failmsg = failmsg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

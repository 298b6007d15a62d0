package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class AuthInfoResponse extends BaseResponse<AuthInfoResponse.DataBean> {
    public static class DataBean implements Serializable {

        private String status;
        private String userUid;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class AuthenticateCheckResponse extends BaseResponse<AuthenticateCheckResponse.DataBean> {
    public static class DataBean implements Serializable {

        private String phone;
        private String userUid;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class BlackListResponse extends BaseResponse<BlackListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<BlackListResponse.DataBean.RecordsBean> records;

        public List<BlackListResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<BlackListResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String id;
            private String userNameXm;
            private String sex;
            private String age;
            private String socialImage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserNameXm() {
                return userNameXm;
            }

            public void setUserNameXm(String userNameXm) {
                this.userNameXm = userNameXm;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getSocialImage() {
                return socialImage;
            }

            public void setSocialImage(String socialImage) {
                this.socialImage = socialImage;
            }
        }
    }
}

/*
 * Types a BaseResponse with its own nested DataBean, so the inherited payload is a single record
 * of eight fields exposed through plain getters and setters with no validation.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class RecognitionResponse extends BaseResponse<RecognitionResponse.DataBean> {

    /**
     * Static and Serializable, so it holds no reference to an outer instance and can be written by
     * Java serialization on its own; it declares no serialVersionUID, so the runtime derives one
     * from the class shape, and adding or renaming fields changes that value.
     */
    public static class DataBean implements Serializable {

        /**
         * age and blackNum are ints that read 0 when never set, so a missing value looks the same
         * as zero.
         */
        private int age;
        private int blackNum;
        private String domicileAddress;
        private String identityCard;
        private String realName;
        private String realPhoto;
        private String sex;
        private String userUid;

        public int getAge() {
            return age;
        }

        public int getBlackNum() {
            return blackNum;
        }

        public String getDomicileAddress() {
            return domicileAddress;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getRealName() {
            return realName;
        }

        public String getRealPhoto() {
            return realPhoto;
        }

        public String getSex() {
            return sex;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBlackNum(int blackNum) {
            this.blackNum = blackNum;
        }

        public void setDomicileAddress(String domicileAddress) {
            this.domicileAddress = domicileAddress;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRealPhoto(String realPhoto) {
            this.realPhoto = realPhoto;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }
    }
}

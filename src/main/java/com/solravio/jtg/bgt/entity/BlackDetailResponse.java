/*
 * Describes a blacklist detail record as the payload type of BaseResponse. DataBean holds the
 * person's identity, reason and image fields. It keeps images both as a single imgs string and as
 * a listImgs list. Nothing here converts between the two forms or keeps them in step.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class BlackDetailResponse extends BaseResponse<BlackDetailResponse.DataBean> {

    public static class DataBean {
        private String address;
        /**
         * 0 when unset, which cannot be told apart from a real zero.
         */
        private int age;
        /**
         * An int, unlike userJid and the other Jid fields, which are Strings; an unset value reads
         * as 0.
         */
        private int companyJid;
        private String createDate;
        private String id;
        private String identityCard;
        /**
         * Stored as one string, separately from listImgs. Setting one does not update the other.
         */
        private String imgs;
        private String reason;
        private String sex;
        private String socialImage;
        private String userJid;
        private String userNameXm;
        /**
         * Null until set; the list reference is kept as given rather than copied.
         */
        private List<String> listImgs;

        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public int getCompanyJid() {
            return companyJid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getImgs() {
            return imgs;
        }

        public List<String> getListImgs() {
            return listImgs;
        }

        public String getReason() {
            return reason;
        }

        public String getSex() {
            return sex;
        }

        public String getSocialImage() {
            return socialImage;
        }

        public String getUserJid() {
            return userJid;
        }

        public String getUserNameXm() {
            return userNameXm;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setCompanyJid(int companyJid) {
            this.companyJid = companyJid;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setListImgs(List<String> listImgs) {
            this.listImgs = listImgs;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSocialImage(String socialImage) {
            this.socialImage = socialImage;
        }

        public void setUserJid(String userJid) {
            this.userJid = userJid;
        }

        public void setUserNameXm(String userNameXm) {
            this.userNameXm = userNameXm;
        }
    }
}

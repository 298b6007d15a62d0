package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfoResponse extends BaseResponse<UserInfoResponse.DataBean> {
    public static class DataBean implements Serializable {

        private String phone;
        private String name;
        private int companyId;
        private String userType;
        private String authType;
        private List<Integer> appMenu;
        private boolean hasHsWarnPlatform;
        private String avatar;
        private String socialImage;
        private String companyName;
        private int sex;
        private String post;
        private boolean hasCheckTodayAttend;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public List<Integer> getAppMenu() {
            return appMenu;
        }

        public void setAppMenu(List<Integer> appMenu) {
            this.appMenu = appMenu;
        }

        public boolean isHasHsWarnPlatform() {
            return hasHsWarnPlatform;
        }

        public void setHasHsWarnPlatform(boolean hasHsWarnPlatform) {
            this.hasHsWarnPlatform = hasHsWarnPlatform;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSocialImage() {
            return socialImage;
        }

        public void setSocialImage(String socialImage) {
            this.socialImage = socialImage;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public boolean isHasCheckTodayAttend() {
            return hasCheckTodayAttend;
        }

        public void setHasCheckTodayAttend(boolean hasCheckTodayAttend) {
            this.hasCheckTodayAttend = hasCheckTodayAttend;
        }
    }
}

/*
 * Extends BaseResponse parameterised with DataBean, fixing the payload type; everything else the
 * reply carries is declared by BaseResponse. DataBean holds a list of RecordsBean entries. Each
 * entry carries admin type, company, department, creation data, an image link, ids, phone, job and
 * name, plus a list of ProjectListBean items and an isFewer flag. ProjectListBean uses Gson
 * SerializedName so its X-suffixed fields still bind to the plain keys. RecordsBean and
 * ProjectListBean are Serializable while DataBean is not.
 */
package com.solravio.jtg.bgt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ManagerListResponse extends BaseResponse<ManagerListResponse.DataBean> {

    /**
     * Does not implement Serializable, unlike the two classes nested under it. Writing a DataBean
     * with Java serialization throws NotSerializableException, even though its records alone can
     * be written.
     */
    public static class DataBean {

        /**
         * Null until set, for example when the input has no records key. Iterating a null list
         * throws NullPointerException.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            /**
             * adminType, companyId and deptId are primitives, so keys missing from the input read
             * as 0 rather than null.
             */
            private int adminType;
            private int companyId;
            private String companyName;
            private String createId;
            private String createTime;
            private int deptId;
            private String headImageUrl;
            private String jid;
            private String phone;
            private String postJob;
            private String userName;
            private String userUid;
            /**
             * Each record carries its own project list, which stays null when the input omits it.
             */
            private List<ProjectListBean> projectList;
            /**
             * The is-prefixed field gets the accessors isFewer and setFewer, so bean tools see a
             * property named fewer. Gson binds by field name, so it maps the key isFewer.
             */
            private boolean isFewer;

            public int getAdminType() {
                return adminType;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCreateId() {
                return createId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDeptId() {
                return deptId;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getJid() {
                return jid;
            }

            public String getPhone() {
                return phone;
            }

            public String getPostJob() {
                return postJob;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserUid() {
                return userUid;
            }

            public List<ProjectListBean> getProjectList() {
                return projectList;
            }

            public boolean isFewer() {
                return isFewer;
            }

            public void setAdminType(int adminType) {
                this.adminType = adminType;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPostJob(String postJob) {
                this.postJob = postJob;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserUid(String userUid) {
                this.userUid = userUid;
            }

            public void setProjectList(List<ProjectListBean> projectList) {
                this.projectList = projectList;
            }

            public void setFewer(boolean fewer) {
                isFewer = fewer;
            }

            /**
             * Serializable so a record, together with its project list, can be written with Java
             * serialization. Four of its fields are renamed only on the Java side.
             */
            public static class ProjectListBean implements Serializable {

                /**
                 * SerializedName makes Gson read and write this field under the key createTime, so
                 * the X suffix exists only in Java. Renaming the field keeps the key; changing the
                 * annotation value breaks the binding.
                 */
                @SerializedName("createTime")
                private String createTimeX;
                @SerializedName("jid")
                private String jidX;
                /**
                 * projectJid and projectName have no annotation, so Gson uses their field names as
                 * the keys.
                 */
                private String projectJid;
                /**
                 * Bound to the key companyId. As a primitive int it stays 0 when that key is
                 * missing.
                 */
                @SerializedName("companyId")
                private int companyIdX;
                private String projectName;
                @SerializedName("userUid")
                private String userUidX;

                public String getCreateTimeX() {
                    return createTimeX;
                }

                public String getJidX() {
                    return jidX;
                }

                public String getProjectJid() {
                    return projectJid;
                }

                public int getCompanyIdX() {
                    return companyIdX;
                }

                public String getProjectName() {
                    return projectName;
                }

                public String getUserUidX() {
                    return userUidX;
                }

                public void setCreateTimeX(String createTimeX) {
                    this.createTimeX = createTimeX;
                }

                public void setJidX(String jidX) {
                    this.jidX = jidX;
                }

                public void setProjectJid(String projectJid) {
                    this.projectJid = projectJid;
                }

                public void setCompanyIdX(int companyIdX) {
                    this.companyIdX = companyIdX;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public void setUserUidX(String userUidX) {
                    this.userUidX = userUidX;
                }
            }
        }
    }
}

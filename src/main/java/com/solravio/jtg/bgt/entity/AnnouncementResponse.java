/*
 * Models an announcement reply. The outer class extends BaseResponse with DataBean as its type
 * argument. DataBean holds the announcement fields, and each entry in its files list is a Files
 * object that wraps one url string. Reading a link therefore goes from DataBean through getFiles
 * to getUrl on each entry. Nothing here computes a value; each field is stored and returned as
 * given.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AnnouncementResponse extends BaseResponse<AnnouncementResponse.DataBean> {

    public static class DataBean {
        private String content;
        /**
         * Boxed Long, so an unset duration stays null rather than 0, and unboxing it into a long
         * without a check throws NullPointerException.
         */
        private Long duration;
        /**
         * Kept as a String; no date parsing or format check happens here.
         */
        private String endDate;
        /**
         * Null until set; an absent list and an empty list are different values to a caller.
         */
        private List<Files> files;
        private String jid;
        private String projectJid;
        private String projectName;
        /**
         * Primitive int, so an unset type reads as 0, the same as an explicit 0.
         */
        private int type;

        public String getContent() {
            return content;
        }

        public Long getDuration() {
            return duration;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<Files> getFiles() {
            return files;
        }

        public String getJid() {
            return jid;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDuration(Long duration) {
            this.duration = duration;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setFiles(List<Files> files) {
            this.files = files;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Static nested, so it can be created without an AnnouncementResponse instance; it holds only
     * the url string.
     */
    public static class Files {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

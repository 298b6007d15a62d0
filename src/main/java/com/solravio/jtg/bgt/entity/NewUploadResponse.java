/*
 * Typed upload response whose DataBean keeps the stored file's bucket, id, name and full URL. It
 * also derives a relative path from the bucket and file name.
 */
package com.solravio.jtg.bgt.entity;

public class NewUploadResponse extends BaseResponse<NewUploadResponse.DataBean> {

    public static class DataBean {
        private String bucketName;
        private String fileId;
        private String fileName;
        private String url;

        public String getBucketName() {
            return bucketName;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        /**
         * Built through the getters and independent of url; bucketName "docs" with fileName
         * "a.png" gives "/docs/a.png". A null part is written as the text "null" by string
         * concatenation.
         */
        public String getSuffixUrl() {
            return "/" + getBucketName() + "/" + getFileName();
        }

        public String getUrl() {
            return url;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

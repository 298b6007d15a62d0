/*
 * Response model with an int code, a msg string and a list of DataBean entries. Each entry
 * describes one file with its URL, name, upload time, signature fields and the project, worker and
 * archive identifiers attached to it. All classes are plain accessors with no logic.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class CheckWorkerContractListResponse {
    private int code;
    private String msg;
    /**
     * data stays null until set and is handed out by reference, so edits to the returned list
     * change this response.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * The name cntractSignatureJid is used as is by its getter and setter, so renaming the
         * field or accessors changes the property name.
         */
        private String cntractSignatureJid;
        private String fileUrl;
        /**
         * hasSignature and signatureTime are typed Object. Whatever value is assigned keeps its
         * runtime type, so callers must check for null and for that type before casting.
         */
        private Object hasSignature;
        private String name;
        private String projectJid;
        private String projectWorkerArchivesJid;
        private Object signatureTime;
        /**
         * sourceType and type are ints that read 0 when absent, and nothing here restricts their
         * range.
         */
        private int sourceType;
        private int type;
        /**
         * uploadTime is a String while signatureTime is an Object, so the two times are not stored
         * in the same form and need separate handling.
         */
        private String uploadTime;
        private String workerJid;

        public String getCntractSignatureJid() {
            return cntractSignatureJid;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public Object getHasSignature() {
            return hasSignature;
        }

        public String getName() {
            return name;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectWorkerArchivesJid() {
            return projectWorkerArchivesJid;
        }

        public Object getSignatureTime() {
            return signatureTime;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getType() {
            return type;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public void setCntractSignatureJid(String cntractSignatureJid) {
            this.cntractSignatureJid = cntractSignatureJid;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setHasSignature(Object hasSignature) {
            this.hasSignature = hasSignature;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectWorkerArchivesJid(String projectWorkerArchivesJid) {
            this.projectWorkerArchivesJid = projectWorkerArchivesJid;
        }

        public void setSignatureTime(Object signatureTime) {
            this.signatureTime = signatureTime;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }
    }
}

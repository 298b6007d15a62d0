package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class VersionCheckResponse extends BaseResponse<VersionCheckResponse.DataBean> {
    public static class DataBean implements Serializable {

        private int versionCode;
        private String ontent;
        private String apkUrl;
        private String fileMd5;
        private boolean hasForceUpdate;
        private String version;
        private String headFile;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getOntent() {
            return ontent;
        }

        public void setOntent(String ontent) {
            this.ontent = ontent;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public boolean isHasForceUpdate() {
            return hasForceUpdate;
        }

        public void setHasForceUpdate(boolean hasForceUpdate) {
            this.hasForceUpdate = hasForceUpdate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getHeadFile() {
            return headFile;
        }

        public void setHeadFile(String headFile) {
            this.headFile = headFile;
        }
    }
}

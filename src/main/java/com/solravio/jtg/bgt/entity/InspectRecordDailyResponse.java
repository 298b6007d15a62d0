package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class InspectRecordDailyResponse extends BaseResponse<List<InspectRecordDailyResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private String createDate;
        private String createName;
        private int status;
        private String content;
        private List<InspectRecordDailyResponse.DataBean.FileBean> fileList;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<InspectRecordDailyResponse.DataBean.FileBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<InspectRecordDailyResponse.DataBean.FileBean> fileList) {
            this.fileList = fileList;
        }

        public static class FileBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

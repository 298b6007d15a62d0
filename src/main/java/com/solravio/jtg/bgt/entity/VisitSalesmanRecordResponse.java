package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class VisitSalesmanRecordResponse extends BaseResponse<VisitSalesmanRecordResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<VisitSalesmanRecordResponse.DataBean.RecordsBean> records;

        public List<VisitSalesmanRecordResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<VisitSalesmanRecordResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String createDate;
            private String content;
            private String address;
            private List<VisitSalesmanRecordResponse.DataBean.RecordsBean.MediasBean> medias;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public List<VisitSalesmanRecordResponse.DataBean.RecordsBean.MediasBean> getMedias() {
                return medias;
            }

            public void setMedias(List<VisitSalesmanRecordResponse.DataBean.RecordsBean.MediasBean> medias) {
                this.medias = medias;
            }

            public static class MediasBean implements Serializable {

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
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class HiddenDangerListResponse extends BaseResponse<HiddenDangerListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<HiddenDangerListResponse.DataBean.RecordsBean> records;

        public List<HiddenDangerListResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<HiddenDangerListResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements com.chad.library.adapter.base.entity.MultiItemEntity, Serializable {
            public boolean imageUnfold;
            public boolean amendmentCanExpand;

            private int type;
            private int itemType;
            private List<HiddenDangerListResponse.DataBean.RecordsBean.FileListBean> fileList;
            private List<String> imageList;
            private String phone;
            private String rectificationUserName;
            private String rectificationTime;
            private int status;
            private String securityBillName;
            private String securityBillTime;
            private String spotCheckUserName;
            private String spotCheckTime;
            private String content;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public List<HiddenDangerListResponse.DataBean.RecordsBean.FileListBean> getFileList() {
                return fileList;
            }

            public void setFileList(List<HiddenDangerListResponse.DataBean.RecordsBean.FileListBean> fileList) {
                this.fileList = fileList;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public void setImageList(List<String> imageList) {
                this.imageList = imageList;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRectificationUserName() {
                return rectificationUserName;
            }

            public void setRectificationUserName(String rectificationUserName) {
                this.rectificationUserName = rectificationUserName;
            }

            public String getRectificationTime() {
                return rectificationTime;
            }

            public void setRectificationTime(String rectificationTime) {
                this.rectificationTime = rectificationTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSecurityBillName() {
                return securityBillName;
            }

            public void setSecurityBillName(String securityBillName) {
                this.securityBillName = securityBillName;
            }

            public String getSecurityBillTime() {
                return securityBillTime;
            }

            public void setSecurityBillTime(String securityBillTime) {
                this.securityBillTime = securityBillTime;
            }

            public String getSpotCheckUserName() {
                return spotCheckUserName;
            }

            public void setSpotCheckUserName(String spotCheckUserName) {
                this.spotCheckUserName = spotCheckUserName;
            }

            public String getSpotCheckTime() {
                return spotCheckTime;
            }

            public void setSpotCheckTime(String spotCheckTime) {
                this.spotCheckTime = spotCheckTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public static class FileListBean implements Serializable {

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

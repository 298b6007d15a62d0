package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class VideoResponse extends BaseResponse<VideoResponse.DataBean> {
    public static class DataBean implements Serializable {

        private String hlsHD;
        private String hls;
        private int qualityType;

        public String getHlsHD() {
            return hlsHD;
        }

        public void setHlsHD(String hlsHD) {
            this.hlsHD = hlsHD;
        }

        public String getHls() {
            return hls;
        }

        public void setHls(String hls) {
            this.hls = hls;
        }

        public int getQualityType() {
            return qualityType;
        }

        public void setQualityType(int qualityType) {
            this.qualityType = qualityType;
        }
    }
}

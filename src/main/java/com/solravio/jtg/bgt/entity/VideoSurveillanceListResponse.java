package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class VideoSurveillanceListResponse extends BaseResponse<List<VideoSurveillanceListResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private int online;
        private boolean sample;
        private String deviceKey;
        private String channelName;
        private int channelNo;
        private String channelId;
        private String brandId;
        private int sampleSrc;
        private String sampleChannelName;
        private String picUrl;

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public boolean isSample() {
            return sample;
        }

        public void setSample(boolean sample) {
            this.sample = sample;
        }

        public String getDeviceKey() {
            return deviceKey;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public int getSampleSrc() {
            return sampleSrc;
        }

        public void setSampleSrc(int sampleSrc) {
            this.sampleSrc = sampleSrc;
        }

        public String getSampleChannelName() {
            return sampleChannelName;
        }

        public void setSampleChannelName(String sampleChannelName) {
            this.sampleChannelName = sampleChannelName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public DataBean() {
        }

        public DataBean(boolean sample, int sampleSrc, String sampleChannelName) {
            this.sample = sample;
            this.sampleSrc = sampleSrc;
            this.sampleChannelName = sampleChannelName;
        }
    }
}

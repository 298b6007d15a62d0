package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class EnvironmentalMonitoringDataResponse extends BaseResponse<EnvironmentalMonitoringDataResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<EnvironmentalMonitoringDataResponse.DataBean.EnvirBean> envir;
        private List<EnvironmentalMonitoringDataResponse.DataBean.WarnBean> warn;

        public List<EnvironmentalMonitoringDataResponse.DataBean.EnvirBean> getEnvir() {
            return envir;
        }

        public void setEnvir(List<EnvironmentalMonitoringDataResponse.DataBean.EnvirBean> envir) {
            this.envir = envir;
        }

        public List<EnvironmentalMonitoringDataResponse.DataBean.WarnBean> getWarn() {
            return warn;
        }

        public void setWarn(List<EnvironmentalMonitoringDataResponse.DataBean.WarnBean> warn) {
            this.warn = warn;
        }

        public static class EnvirBean implements Serializable {

            private String name;
            private boolean enable;
            private Double score;
            private Double unit;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public Double getScore() {
                return score;
            }

            public void setScore(Double score) {
                this.score = score;
            }

            public Double getUnit() {
                return unit;
            }

            public void setUnit(Double unit) {
                this.unit = unit;
            }
        }

        public static class WarnBean implements Serializable {

            private String createTime;
            private String content;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}

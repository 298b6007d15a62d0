package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class EnvironmentalMonitoringStatisticsResponse extends BaseResponse<EnvironmentalMonitoringStatisticsResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<EnvironmentalMonitoringStatisticsResponse.DataBean.WarnCountBean> warnCount;
        private List<EnvironmentalMonitoringStatisticsResponse.DataBean.LineDataBean> lineData;

        public List<EnvironmentalMonitoringStatisticsResponse.DataBean.WarnCountBean> getWarnCount() {
            return warnCount;
        }

        public void setWarnCount(List<EnvironmentalMonitoringStatisticsResponse.DataBean.WarnCountBean> warnCount) {
            this.warnCount = warnCount;
        }

        public List<EnvironmentalMonitoringStatisticsResponse.DataBean.LineDataBean> getLineData() {
            return lineData;
        }

        public void setLineData(List<EnvironmentalMonitoringStatisticsResponse.DataBean.LineDataBean> lineData) {
            this.lineData = lineData;
        }

        public static class LineDataBean implements Serializable {

            private float tsp;
            private float pm10;
            private float pm25;
            private float noise;
            private String time;

            public float getTsp() {
                return tsp;
            }

            public void setTsp(float tsp) {
                this.tsp = tsp;
            }

            public float getPm10() {
                return pm10;
            }

            public void setPm10(float pm10) {
                this.pm10 = pm10;
            }

            public float getPm25() {
                return pm25;
            }

            public void setPm25(float pm25) {
                this.pm25 = pm25;
            }

            public float getNoise() {
                return noise;
            }

            public void setNoise(float noise) {
                this.noise = noise;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        public static class WarnCountBean implements Serializable {

            private int number;
            private String name;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

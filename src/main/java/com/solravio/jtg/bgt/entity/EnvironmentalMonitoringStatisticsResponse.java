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

            private int tsp;
            private int pm10;
            private int pm25;
            private int noise;
            private String time;

            public int getTsp() {
                return tsp;
            }

            public void setTsp(int tsp) {
                this.tsp = tsp;
            }

            public int getPm10() {
                return pm10;
            }

            public void setPm10(int pm10) {
                this.pm10 = pm10;
            }

            public int getPm25() {
                return pm25;
            }

            public void setPm25(int pm25) {
                this.pm25 = pm25;
            }

            public int getNoise() {
                return noise;
            }

            public void setNoise(int noise) {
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

            private String number;
            private String name;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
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

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class InspectSiteListResponse extends BaseResponse<InspectSiteListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<InspectSiteListResponse.DataBean.RecordsBean> records;

        public List<InspectSiteListResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<InspectSiteListResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String userStr;
            private String jid;
            private String frequency;
            private int frequencyType;
            private String name;

            public String getUserStr() {
                return userStr;
            }

            public void setUserStr(String userStr) {
                this.userStr = userStr;
            }

            public String getJid() {
                return jid;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public int getFrequencyType() {
                return frequencyType;
            }

            public void setFrequencyType(int frequencyType) {
                this.frequencyType = frequencyType;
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

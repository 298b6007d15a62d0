package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class UnitListResponse implements Serializable {

    private List<UnitListResponse.RecordsBean> records;

    public List<UnitListResponse.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<UnitListResponse.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements Serializable {

        private String corpSid;
        private String corpName;

        public String getCorpSid() {
            return corpSid;
        }

        public void setCorpSid(String corpSid) {
            this.corpSid = corpSid;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }
    }
}

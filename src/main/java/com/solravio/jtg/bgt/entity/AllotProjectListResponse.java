package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class AllotProjectListResponse extends BaseResponse<AllotProjectListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<AllotProjectListResponse.DataBean.RecordsBean> records;

        public List<AllotProjectListResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<AllotProjectListResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private boolean checked;
            private String name;
            private String jid;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getJid() {
                return jid;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }
        }
    }
}

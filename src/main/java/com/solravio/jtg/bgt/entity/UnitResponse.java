package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class UnitResponse extends BaseResponse<UnitResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<UnitResponse.DataBean.RecordsBean> records;
        private int total;

        public List<UnitResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<UnitResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsBean implements com.contrarywind.interfaces.IPickerViewData, com.solravio.jtg.bgt.ui.structure.HasText, Serializable {

            private String corpJid;
            private String corpName;
            private String corpCode;

            public String getCorpJid() {
                return corpJid;
            }

            public void setCorpJid(String corpJid) {
                this.corpJid = corpJid;
            }

            public String getCorpName() {
                return corpName;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public String getCorpCode() {
                return corpCode;
            }

            public void setCorpCode(String corpCode) {
                this.corpCode = corpCode;
            }

            public RecordsBean() {
            }

            public RecordsBean(String corpName) {
                this.corpName = corpName;
            }

            @Override
            public String getText() {
                return corpName;
            }

            /** The unit pickers' wheel shows the unit's name. */
            @Override
            public String getPickerViewText() {
                return corpName;
            }
        }
    }
}

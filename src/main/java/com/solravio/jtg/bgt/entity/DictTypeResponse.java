package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class DictTypeResponse extends BaseResponse<List<DictTypeResponse.DataBean>> {
    public static class DataBean implements com.contrarywind.interfaces.IPickerViewData, Serializable {

        private String label;
        private String value;
        private String id;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    public String getPickerViewText() {
        return label;
    }
    }
}

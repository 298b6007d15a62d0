package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ManageTypeResponse extends BaseResponse<List<ManageTypeResponse.DataBean>> {
    public static class DataBean implements com.contrarywind.interfaces.IPickerViewData, Serializable {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    public String getPickerViewText() {
        return name;
    }
    }
}

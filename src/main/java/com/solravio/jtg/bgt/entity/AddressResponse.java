package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class AddressResponse extends BaseResponse<List<AddressResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private String code;
        private String name;
        private boolean firstItem;
        private boolean checked;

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

        public boolean isFirstItem() {
            return firstItem;
        }

        public void setFirstItem(boolean firstItem) {
            this.firstItem = firstItem;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class DeviceBrandResponse extends BaseResponse<List<DeviceBrandResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private String brandName;
        private String brandId;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }
    }
}

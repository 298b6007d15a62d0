package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class PackageListResponse extends BaseResponse<List<PackageListResponse.DataBean>> {
    public static class DataBean implements com.contrarywind.interfaces.IPickerViewData, Serializable {

        private String packageId;
        private String price;
        private String packageName;
        private int maxAuthPeople;
        private boolean checked;

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getMaxAuthPeople() {
            return maxAuthPeople;
        }

        public void setMaxAuthPeople(int maxAuthPeople) {
            this.maxAuthPeople = maxAuthPeople;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

    public String getPickerViewText() {
        return packageName;
    }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectPackageResponse extends BaseResponse<ProjectPackageResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<ProjectPackageResponse.DataBean.RecordsBean> records;

        public List<ProjectPackageResponse.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<ProjectPackageResponse.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String simpleName;
            private int price;
            private String continuePrice;
            private boolean selected;
            private String msg;

            public String getSimpleName() {
                return simpleName;
            }

            public void setSimpleName(String simpleName) {
                this.simpleName = simpleName;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getContinuePrice() {
                return continuePrice;
            }

            public void setContinuePrice(String continuePrice) {
                this.continuePrice = continuePrice;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}

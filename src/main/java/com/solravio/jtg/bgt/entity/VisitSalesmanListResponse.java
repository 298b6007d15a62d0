package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class VisitSalesmanListResponse extends BaseResponse<VisitSalesmanListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<VisitSalesmanListResponse.DataBean.WorkersBean> workers;
        private String sum;

        public List<VisitSalesmanListResponse.DataBean.WorkersBean> getWorkers() {
            return workers;
        }

        public void setWorkers(List<VisitSalesmanListResponse.DataBean.WorkersBean> workers) {
            this.workers = workers;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public static class WorkersBean implements Serializable {

            private String workerName;
            private String headImgUrl;
            private String workerJid;
            private boolean checked;
            private List<VisitSalesmanListResponse.DataBean.WorkersBean.LocalDatesBean> localDates;
            private String number;

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public List<VisitSalesmanListResponse.DataBean.WorkersBean.LocalDatesBean> getLocalDates() {
                return localDates;
            }

            public void setLocalDates(List<VisitSalesmanListResponse.DataBean.WorkersBean.LocalDatesBean> localDates) {
                this.localDates = localDates;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public static class LocalDatesBean implements Serializable {

                private int number;
                private String localDate;

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public String getLocalDate() {
                    return localDate;
                }

                public void setLocalDate(String localDate) {
                    this.localDate = localDate;
                }
            }
        }
    }
}

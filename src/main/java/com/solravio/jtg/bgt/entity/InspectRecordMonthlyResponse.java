package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class InspectRecordMonthlyResponse extends BaseResponse<InspectRecordMonthlyResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<InspectRecordMonthlyResponse.DataBean.ListBean> list;
        private String name;
        private String frequency;
        private int frequencyType;

        public List<InspectRecordMonthlyResponse.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<InspectRecordMonthlyResponse.DataBean.ListBean> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public int getFrequencyType() {
            return frequencyType;
        }

        public void setFrequencyType(int frequencyType) {
            this.frequencyType = frequencyType;
        }

        public static class ListBean implements Serializable {

            private String inspectionDate;
            private int status;

            public String getInspectionDate() {
                return inspectionDate;
            }

            public void setInspectionDate(String inspectionDate) {
                this.inspectionDate = inspectionDate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class WageDetailResponse implements Serializable {
    public static class DataBean implements Serializable {
        public static class ResultBean implements Serializable {

            private String salaryMonths;
            private String payAmount;
            private String salaryState;
            private String lastUpdateTime;
            private int deductionCount;

            public String getSalaryMonths() {
                return salaryMonths;
            }

            public void setSalaryMonths(String salaryMonths) {
                this.salaryMonths = salaryMonths;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getSalaryState() {
                return salaryState;
            }

            public void setSalaryState(String salaryState) {
                this.salaryState = salaryState;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public int getDeductionCount() {
                return deductionCount;
            }

            public void setDeductionCount(int deductionCount) {
                this.deductionCount = deductionCount;
            }
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ProjectWorkerNumberResponse extends BaseResponse<ProjectWorkerNumberResponse.DataBean> {
    public static class DataBean implements Serializable {

        private int onJobNumber;
        private int notJobNumber;

        public int getOnJobNumber() {
            return onJobNumber;
        }

        public void setOnJobNumber(int onJobNumber) {
            this.onJobNumber = onJobNumber;
        }

        public int getNotJobNumber() {
            return notJobNumber;
        }

        public void setNotJobNumber(int notJobNumber) {
            this.notJobNumber = notJobNumber;
        }
    }
}

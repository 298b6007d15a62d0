package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class TryOutListResponse extends BaseResponse<TryOutListResponse.DataBean> {
    public static class DataBean implements Serializable {

        private long timeStamp;
        private int residueDay;

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public int getResidueDay() {
            return residueDay;
        }

        public void setResidueDay(int residueDay) {
            this.residueDay = residueDay;
        }
    }
}

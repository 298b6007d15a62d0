package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class EquipmentStateResponse extends BaseResponse<EquipmentStateResponse.DataBean> {
    public static class DataBean implements Serializable {

        private boolean online;

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }
    }
}

package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class EnvironmentalMonitoringDeviceListResponse extends BaseResponse<List<EnvironmentalMonitoringDeviceListResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private String id;
        private String lastOnlineTime;
        private String name;
        private int onlineStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLastOnlineTime() {
            return lastOnlineTime;
        }

        public void setLastOnlineTime(String lastOnlineTime) {
            this.lastOnlineTime = lastOnlineTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }
    }
}

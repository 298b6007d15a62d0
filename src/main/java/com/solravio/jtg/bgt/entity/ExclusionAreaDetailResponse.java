package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ExclusionAreaDetailResponse implements Serializable {

    private List<ExclusionAreaDetailResponse.AreaPoint> detailList;
    private String padlockCoordType;
    private String name;
    private boolean hasSetWorker;
    private String projectJid;
    private String jid;
    private List<String> workerJidList;

    public List<ExclusionAreaDetailResponse.AreaPoint> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ExclusionAreaDetailResponse.AreaPoint> detailList) {
        this.detailList = detailList;
    }

    public String getPadlockCoordType() {
        return padlockCoordType;
    }

    public void setPadlockCoordType(String padlockCoordType) {
        this.padlockCoordType = padlockCoordType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasSetWorker() {
        return hasSetWorker;
    }

    public void setHasSetWorker(boolean hasSetWorker) {
        this.hasSetWorker = hasSetWorker;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public List<String> getWorkerJidList() {
        return workerJidList;
    }

    public void setWorkerJidList(List<String> workerJidList) {
        this.workerJidList = workerJidList;
    }

    public static class AreaPoint implements Serializable {

        private double lat;
        private double lng;
        private int sort;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public AreaPoint() {
        }

        public AreaPoint(int sort, double lat, double lng) {
            this.sort = sort;
            this.lat = lat;
            this.lng = lng;
        }
    }
}

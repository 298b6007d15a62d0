package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class UpdateElecBean implements Serializable {

    private String fenceCoordType;
    private String projectJid;
    private List<FenceBean> workerElcRailDTOList;

    public String getFenceCoordType() {
        return fenceCoordType;
    }

    public void setFenceCoordType(String fenceCoordType) {
        this.fenceCoordType = fenceCoordType;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public List<FenceBean> getWorkerElcRailDTOList() {
        return workerElcRailDTOList;
    }

    public void setWorkerElcRailDTOList(List<FenceBean> workerElcRailDTOList) {
        this.workerElcRailDTOList = workerElcRailDTOList;
    }
}

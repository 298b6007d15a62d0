package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectTeamModifyBean implements Serializable {

    private String projectJid;
    private String workerJid;
    private List<String> teamJids;

    public String getProjectJid() {
        return projectJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public List<String> getTeamJids() {
        return teamJids;
    }

    public void setTeamJids(List<String> teamJids) {
        this.teamJids = teamJids;
    }
}
